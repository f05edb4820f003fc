/*
 * Reads this app's own version name and version code from PackageManager, and both public methods
 * get them through getPackageInfo, which looks up the package named by the context.
 */
package com.weather.spt.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本信息工具类
 */
public class AppVersion {
    /**
     * 获取应用程序版本名称信息
     * 
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获得应用程序版本号
     * 
     * @param context
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            // Any lookup failure is printed and leaves pi null, which is then returned as is.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
}
