package com.weather.spt.push;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the home screen.
 */
public class TimeUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1. Sunday is 1 and gives "日".
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /** The current hour, "HH". */
    public static String getHour() {
        // A new SimpleDateFormat on each call, since one instance is not safe to share across
        // threads.
        return new SimpleDateFormat("HH", Locale.CHINA).format(new Date());
    }

    /** The current day of the month, "dd". */
    public static String getCurrentDay() {
        return new SimpleDateFormat("dd", Locale.CHINA).format(new Date());
    }

    /** The date dayOffset days after date, "MM/dd". */
    public static String getDateText(int dayOffset, Date date) {
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(addDays(date, dayOffset).getTime());
    }

    /** The weekday dayOffset days after date, e.g. "星期六". */
    public static String getWeekText(int dayOffset, Date date) {
        return "星期" + WEEK_DAYS[addDays(date, dayOffset).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The weekday dayOffset days after date, e.g. "周六". */
    public static String getWeekDay(int dayOffset, Date date) {
        return "周" + WEEK_DAYS[addDays(date, dayOffset).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "yyyy-MM-dd HH:mm:ss" to "HH:mm"; other text comes back as given. */
    public static String formatTime(String time) {
        // The last space-separated part is the clock, so "08:30:00" gives "08:30". A text without
        // a space is taken whole.
        String[] parts = time.split(" ");
        String clock = parts[parts.length - 1];
        return clock.length() >= 5 ? clock.substring(0, 5) : time;
    }

    /**
     * Text shorter than the pattern is read with the pattern's start, so "2024-06-01 08:00" parses
     * with "yyyy-MM-dd HH:mm:ss". Text that cannot be read gives the current time.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return new Date();
        }
        // Text as long as the pattern or longer is parsed with the full pattern.
        String used = text.length() < pattern.length() ? pattern.substring(0, text.length()) : pattern;
        try {
            return new SimpleDateFormat(used, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    private static Calendar addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding days carries across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }
}
