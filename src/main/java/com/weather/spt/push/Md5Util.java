/*
 * Turns a string into its MD5 digest as 32 uppercase hex characters.
 */
package com.weather.spt.push;

import java.security.MessageDigest;

public class Md5Util {
    public final static String md5(String msg) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            byte[] btInput = msg.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, but the shift and the 0xf mask keep only its
                // high nibble: byte 0xAB becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to
                // 0xA, giving "A", and the low nibble then gives "B".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // A null msg throws at getBytes and ends up here, returning null.
            e.printStackTrace();
            return null;
        }
    }

}
