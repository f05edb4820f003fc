/*
 * Typed wrappers around the app's default SharedPreferences. The instance is fetched once, from
 * the first Context passed in, and cached in a static field for all later calls. Every write goes
 * through an Editor and commit, so it is saved before the method returns.
 */
package com.weather.spt.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class PrefsUtil {
    /**
     * Shared by all methods; after the first call, any Context works, since later contexts are not
     * used to look up the preferences.
     */
    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context c) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(c);
        }
        return prefs;
    }

    public static String getString(String key, Context c) {
        // A missing key yields null, not an empty string; getRegistrationId relies on this null to
        // decide whether to fetch again.
        return getPrefs(c).getString(key, null);
    }

    public static void remove(Context c, String... key) {
        Editor editor = getPrefs(c).edit();
        for (String k : key) {
            editor.remove(k);
        }
        // With no keys passed, an empty edit is still committed.
        editor.commit();
    }

    public static void putInt(String key, int value, Context c) {
        Editor editor = getPrefs(c).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value, Context c) {
        Editor editor = getPrefs(c).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(String key, String value, Context c) {
        Editor editor = getPrefs(c).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value, Context c) {
        Editor editor = getPrefs(c).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getInt(String key, int def, Context c) {
        return getPrefs(c).getInt(key, def);
    }

    public static long getLong(String key, long defaultTime, Context c) {
        return getPrefs(c).getLong(key, defaultTime);
    }

    public static void clear(Context c) {
        Editor edit = getPrefs(c).edit();
        // Removes every key in the default preferences, including the push registration ID and the
        // ad image name that other classes store there.
        edit.clear();
        edit.commit();
    }

    public static boolean getBoolean(String key, boolean defaultFalse, Context c) {
        return getPrefs(c).getBoolean(key, defaultFalse);
    }

}
