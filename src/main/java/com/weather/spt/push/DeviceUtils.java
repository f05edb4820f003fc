package com.weather.spt.push;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.weather.spt.bean.WarningInformationAdd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Device, network and screen helpers, plus the alert type table of the alert settings screens.
 */
public class DeviceUtils {
    /**
     * Alert type names by code: 10 is the first, 100 the last.
     */
    private static final String[] TYPE_NAMES = {"台风", "暴雨", "高温", "寒冷", "大雾", "灰霾", "大风", "道路结冰", "冰雹", "森林火险"};
    /**
     * Alert level names: level 1 is blue, the lowest, up to 4, red.
     */
    private static final String[] LEVEL_NAMES = {"蓝色", "黄色", "橙色", "红色"};

    /**
     * The device id of push/DeviceId, or ANDROID_ID when that finds none. Null when both fail.
     */
    public static String getDeviceId(Context context) {
        String id = DeviceId.getDeviceId(context);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    /**
     * The id this installation sends to the server as client_id; the same value as getDeviceId.
     */
    public static String getClientId(Context context) {
        return getDeviceId(context);
    }

    /**
     * The IMEI; without the phone permission, or when the device has none, the device id.
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Android O and later read getImei; older versions read getDeviceId. Both throw
                // SecurityException without the phone-state permission, and that is caught below.
                imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(imei) ? getDeviceId(context) : imei;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Without the network-state permission the network counts as absent.
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isAvailable();
    }

    /**
     * The permissions of a group that are not granted yet. Group 1290 (personal page) is storage;
     * any other group (1292: login and alert settings) is phone state, location and storage.
     */
    public static ArrayList<String> getDeniedPermissions(Context context, int group) {
        // The list is checked in order, so denied permissions come back in the same order as
        // wanted.
        List<String> wanted = group == 1290
                ? Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : wanted) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * The name of alert type code 10, 20, ... 100; null for any other code.
     */
    public static String typeName(int type) {
        // For example, 30 gives index 2, "高温". 35 fails the %10 test, and both 0 and 110 fall
        // outside the index range, so all three give null.
        int index = type / 10 - 1;
        return type % 10 == 0 && index >= 0 && index < TYPE_NAMES.length ? TYPE_NAMES[index] : null;
    }

    /**
     * The level (1 to 4) that a level title such as "橙色预警" names; 0 when it names none.
     */
    public static int levelOf(String title) {
        // This is a prefix match in blue-to-red order. "橙色预警" gives 3, and null gives 0.
        for (int i = 0; title != null && i < LEVEL_NAMES.length; i++) {
            if (title.startsWith(LEVEL_NAMES[i])) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The title of level 1 to 4, e.g. "橙色预警" for 3; null for any other level.
     */
    public static String levelName(int level) {
        return level >= 1 && level <= LEVEL_NAMES.length ? LEVEL_NAMES[level - 1] + "预警" : null;
    }

    /**
     * Every alert type name, in code order; a new list on each call.
     */
    public static ArrayList<String> getAllTypeNames() {
        return new ArrayList<>(Arrays.asList(TYPE_NAMES));
    }

    /**
     * Records the level chosen for one alert type; level is the chosen title ("橙色预警") and is
     * stored as its number, which the server keeps as an int. With append false the type's
     * earlier entries are replaced; with append true the new entry is added beside them.
     */
    public static void saveAlertSetting(List<WarningInformationAdd.WeatherBean> settings, boolean append, int type, String level) {
        // A type with no name gives null here. TextUtils.equals(null, null) is true, so entries
        // for unknown types replace one another.
        String name = typeName(type);
        if (!append) {
            Iterator<WarningInformationAdd.WeatherBean> it = settings.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(name, it.next().getWeather_type())) {
                    it.remove();
                }
            }
        }
        WarningInformationAdd.WeatherBean setting = new WarningInformationAdd.WeatherBean();
        setting.setWeather_type(name);
        // A title that names no level is stored as "0".
        setting.setWeather_level(String.valueOf(levelOf(level)));
        settings.add(setting);
    }

    /**
     * True for a reading the server did not send: 0 when absent, or a negative or 9999-style
     * filler.
     */
    public static boolean isInvalidValue(int value) {
        // Only 1 to 9998 count as readings.
        return value <= 0 || value >= 9999;
    }

    public static boolean isEmptyValue(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds a positive result to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5 + 0.5, which gives 5.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dpToPx(context, dip);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static float getAspectRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // A zero short side gives 0 instead of dividing by zero, so both screen tests are false.
        return shortSide == 0 ? 0 : (float) Math.max(metrics.widthPixels, metrics.heightPixels) / shortSide;
    }

    /**
     * A screen at least twice as long as it is wide (18:9 and longer).
     */
    public static boolean isLongScreen(Context context) {
        return getAspectRatio(context) >= 2.0f;
    }

    /**
     * A screen longer than 16:9.
     */
    public static boolean isWideScreen(Context context) {
        // The 0.01 margin keeps an exact 16:9 panel, such as 1920x1080 (1.778), from counting. A
        // 2340x1080 panel (2.167) is both wide and long.
        return getAspectRatio(context) > 16f / 9f + 0.01f;
    }
}
