package com.weather.spt.push;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    /**
     * Brand is lowercased; "honor" maps to "huawei" and "hongmi" to "xiaomi", matching the case
     * names in PushProviderFactory.
     */
    public static String getBrand(Context context) {
        // Looked up but unused; the result depends only on Build.BRAND.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String myBrand = android.os.Build.BRAND;
        String myManufacturer = android.os.Build.MANUFACTURER;
        String bd = myBrand.toLowerCase();
        if ("huawei".equals(bd) || "honor".equals(bd)) {
            bd = "huawei";
        } else if ("xiaomi".equals(bd) || "hongmi".equals(bd)) {
            bd = "xiaomi";
        }
        return bd;
    }

    public static String getModel(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return Build.MODEL; // 手机型号
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE; // Android 版本号
    }
}
