/*
 * Reads the region tree from the bundled text file once, caches it, and answers name lookups,
 * keyword searches and the grouping of alerts by city and area from that cache. getProvinces is
 * the single method that fills the cache, and every other public method reads through it. Each
 * lookup scans the whole tree again, so its cost grows with the file.
 */
package com.weather.spt.push;

import android.content.Context;

import com.weather.spt.bean.AlertInfo;
import com.weather.spt.bean.Area;
import com.weather.spt.bean.City;
import com.weather.spt.bean.Province;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The provinces, cities and areas of assets/areas.txt: one "code name" a line, a city indented by
 * two spaces under its province, an area by four under its city. A municipality has one city with
 * the province's own code.
 */
public class AreaUtils {

    /**
     * Null until the first successful read; a failed read leaves it null, so the next call tries
     * the file again.
     */
    private static List<Province> provinces;

    /**
     * Synchronized so that concurrent first calls read the file only once; on an IOException it
     * returns null, and callers must handle that.
     */
    public static synchronized List<Province> getProvinces(Context context) {
        if (provinces == null) {
            try {
                provinces = readAreas(context);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return provinces;
    }

    /**
     * Returns the same cached list object as getProvinces, so a change made through one caller is
     * seen by all.
     */
    public static List<Province> getSearchProvinces(Context context) {
        return getProvinces(context);
    }

    public static List<Province> loadAreas(Context context) {
        return getProvinces(context);
    }

    /**
     * Indentation decides the level; four spaces are tested before two because a four-space line
     * also starts with two spaces.
     */
    private static List<Province> readAreas(Context context) throws IOException {
        List<Province> list = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("areas.txt"), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines with fewer than two parts, such as blank ones, are skipped; a name
                // containing a space keeps only its first word, since only parts[1] is used.
                String[] parts = line.trim().split(" ");
                if (parts.length < 2) {
                    continue;
                }
                // A code that is not numeric throws NumberFormatException, which getProvinces does
                // not catch.
                int code = Integer.parseInt(parts[0]);
                if (line.startsWith("    ")) {
                    Area area = new Area();
                    area.setAreaId(code);
                    area.setAreaName(parts[1]);
                    // An area attaches to the last city of the last province read, so an area line
                    // before any city line throws IndexOutOfBoundsException.
                    List<City> cities = list.get(list.size() - 1).getCityList();
                    cities.get(cities.size() - 1).getAreaList().add(area);
                } else if (line.startsWith("  ")) {
                    City city = new City();
                    city.setCityId(code);
                    city.setCityName(parts[1]);
                    // Each city starts with an empty area list, so later area lines and the
                    // lookups can iterate it without a null check.
                    city.setAreaList(new ArrayList<Area>());
                    list.get(list.size() - 1).getCityList().add(city);
                } else {
                    Province province = new Province();
                    province.setProvinceId(code);
                    province.setProvinceName(parts[1]);
                    province.setCityList(new ArrayList<City>());
                    list.add(province);
                }
            }
        } finally {
            // The reader is closed even when parsing throws.
            reader.close();
        }
        return list;
    }

    /**
     * "City-Area" for an area code, "Province-City" for a city code, the name alone for a
     * province; null for a code not in the list.
     */
    public static String getAreaName(Context context, int areaCode) {
        List<Province> list = getProvinces(context);
        if (list == null) {
            return null;
        }
        // Checks a province, then its cities, then each city's areas, in file order, and returns
        // the first match; for a municipality, whose city shares the province code, the province
        // name alone wins.
        for (Province province : list) {
            if (province.getProvinceId() == areaCode) {
                return province.getProvinceName();
            }
            for (City city : province.getCityList()) {
                if (city.getCityId() == areaCode) {
                    return province.getProvinceName() + "-" + city.getCityName();
                }
                for (Area area : city.getAreaList()) {
                    if (area.getAreaId() == areaCode) {
                        return city.getCityName() + "-" + area.getAreaName();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The areas whose name, or whose city's name, holds the keyword.
     */
    public static List<Area> searchAreas(Context context, String keyword) {
        // A failed read or a blank keyword gives an empty list, not null.
        List<Area> result = new ArrayList<>();
        List<Province> list = getProvinces(context);
        if (list == null || keyword == null || keyword.trim().isEmpty()) {
            return result;
        }
        for (Province province : list) {
            for (City city : province.getCityList()) {
                for (Area area : city.getAreaList()) {
                    // The city and area names are joined before matching, so a keyword spanning
                    // the end of the city name and the start of the area name also matches.
                    if ((city.getCityName() + area.getAreaName()).contains(keyword.trim())) {
                        result.add(area);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The alerts by city and area, in the order they come; an alert for a whole city is filed
     * under an area named as the city. Only codes starting with selectedArea are kept (null keeps
     * all), and codes not in the list are left out.
     */
    public static Map<City, Map<Area, List<AlertInfo>>> filterByArea(Context context, List alerts, String selectedArea) {
        // LinkedHashMaps keep the order in which cities and areas are first seen.
        Map<City, Map<Area, List<AlertInfo>>> result = new LinkedHashMap<>();
        // One made-up Area per city for city-wide alerts, reused so that every alert for that city
        // lands in the same list; it is new on each call.
        Map<City, Area> wholeCities = new LinkedHashMap<>();
        for (Object each : alerts) {
            AlertInfo alert = (AlertInfo) each;
            String code = alert.getAreaCode();
            // selectedArea is a prefix: with "44" only codes that begin with 44 pass.
            if (code == null || (selectedArea != null && !code.startsWith(selectedArea))) {
                continue;
            }
            for (Province province : getProvinces(context)) {
                for (City city : province.getCityList()) {
                    Area found = null;
                    // Ids are compared as decimal text, so a code with leading zeros matches
                    // nothing.
                    if (code.equals(String.valueOf(city.getCityId()))) {
                        found = wholeCities.get(city);
                        if (found == null) {
                            found = new Area();
                            found.setAreaId(city.getCityId());
                            found.setAreaName(city.getCityName());
                            wholeCities.put(city, found);
                        }
                    }
                    // An area match replaces the city-wide entry found above.
                    for (Area area : city.getAreaList()) {
                        if (code.equals(String.valueOf(area.getAreaId()))) {
                            found = area;
                        }
                    }
                    // The search does not stop at the first hit, so a code that matches in several
                    // cities is filed under each one. For example, if city 440100 lists area
                    // 440103, alerts coded "440100" and "440103" end up as {440100: {city entry:
                    // [first], 440103: [second]}}.
                    if (found != null) {
                        if (!result.containsKey(city)) {
                            result.put(city, new LinkedHashMap<Area, List<AlertInfo>>());
                        }
                        if (!result.get(city).containsKey(found)) {
                            result.get(city).put(found, new ArrayList<AlertInfo>());
                        }
                        result.get(city).get(found).add(alert);
                    }
                }
            }
        }
        return result;
    }
}
