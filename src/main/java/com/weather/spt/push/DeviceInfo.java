/*
 * Reports the phone's brand, model and Android release from Build constants.
 */
package com.weather.spt.push;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    public static String getBrand(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String myBrand = android.os.Build.BRAND;
        String myManufacturer = android.os.Build.MANUFACTURER;
        // The brand is lowercased and sub-brands are folded into their parent, so "HONOR" yields
        // "huawei" and "Hongmi" yields "xiaomi". These match the "huawei" and "xiaomi" cases in
        // PushProviderFactory.create, and any other brand passes through lowercased.
        String brand = myBrand.toLowerCase();
        if ("huawei".equals(brand) || "honor".equals(brand)) {
            brand = "huawei";
        } else if ("xiaomi".equals(brand) || "hongmi".equals(brand)) {
            brand = "xiaomi";
        }
        return brand;
    }

    public static String getModel(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return Build.MODEL; // 手机型号
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE; // Android 版本号
    }
}
