/*
 * Builds an identifier string for the device, trying telephony values first and falling back to a
 * hash of the Wi-Fi MAC address. getDeviceId asks TelephonyManager for the subscriber ID, then the
 * device ID, and calls getMacMd5 only when both give nothing usable. The result and operator names
 * go into static fields, so all callers in the process share them and each call overwrites them.
 */
package com.weather.spt.push;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

/**
 * 设备码获取类
 */
public class DeviceId {
    private static String deviceId = null;
    private static String unusedCache = null;
    private static String networkOperator = null; // 移动运营商
    private static String simOperator = null; // sim卡类型

    /**
     * 获取客户端mac地址的md5值
     *
     * @param context
     * @return
     */
    public static String getMacMd5(Context context) {
        String macMd5 = null;
        try {
            //获取mac地址
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String macAddress = info.getMacAddress();

            //获取mac地址的md5值
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(macAddress.getBytes());
            byte[] digest = md.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255 before conversion, so byte
                // -1 becomes "ff" rather than "ffffffff".
                hexString.append(Integer.toHexString(0xFF & digest[i]));
            }
            macMd5 = hexString.toString();
        } catch (Exception e) {
            // Any failure here, such as a null MAC address reaching getBytes, is printed and
            // leaves macMd5 null.
            e.printStackTrace();
        }

        return macMd5;
    }

    /**
     * 获取手机唯一识别码
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        // 获取手机识别码
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            networkOperator = telephonyManager.getNetworkOperatorName(); // 获取移动运营商
            simOperator = telephonyManager.getSimOperatorName(); // 获取sim卡类型
            deviceId = telephonyManager.getSubscriberId();
            if (null == deviceId) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty string from telephony counts as missing too, so "" also falls through to the
        // MAC hash.
        if (null == deviceId || deviceId.length() <= 0) {
            deviceId = getMacMd5(context);
        }
        return deviceId;
    }
}
