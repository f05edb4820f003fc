package com.umeng.socialize.b.b;

import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A class that provides utility methods for detecting image types.
 */
public class d {
    
    /**
     * The code and the format correspond to each other.
     */
    public static final int a = 0;
    /**
     * Each constant is an index into m, so a is jpeg, b is gif and l is swf.
     */
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;
    public static final int e = 4;
    public static final int f = 5;
    public static final int g = 6;
    public static final int h = 7;
    public static final int i = 8;
    public static final int j = 9;
    public static final int k = 10;
    public static final int l = 11;
    
    /**
     * Order must match the constants above, because m[code] is the name returned for that code.
     */
    public final static String m[] = {
        "jpeg", "gif", "png", "bmp", "pcx", "iff", "ras", "pbm", "pgm", "ppm", "psd", "swf" };
    
    /**
     * Get the image format according to the input data which contains part of the image.
     * @param data a part of the image data which is bigger than 2 bytes.
     * @return image format
     */
    public static String a(byte[] data) {
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(data);
            // read() gives -1 past the end of data, so an empty array matches nothing and returns
            // an empty string.
            int byte1 = is.read();
            int byte2 = is.read();
            // Only the first two bytes are compared; the first matching check wins.
            if (byte1 == 0x47 && byte2 == 0x49) return m[b];
            if (byte1 == 0x89 && byte2 == 0x50) return m[c];
            if (byte1 == 0xFF && byte2 == 0xD8) return m[a];
            if (byte1 == 0x42 && byte2 == 0x4D) return m[d];
            // Any second byte below 0x06 matches, including -1 when data holds the single byte
            // 0x0A.
            if (byte1 == 0x0A && byte2 < 0x06) return m[e];
            if (byte1 == 0x46 && byte2 == 0x4F) return m[f];
            if (byte1 == 0x59 && byte2 == 0xA6) return m[g];
            // For PNM, we return the type according to the subtype.
            if (byte1 == 0x50 && byte2 >= 0x31 && byte2 <= 0x36) {
                // Turns ASCII '1'..'6' into 1..6.
                byte2 -= 0x30;
                // P1..P6 map to pbm, pgm and ppm twice; e.g. P5 gives (5-1)%3 = 1, which is i,
                // pgm.
                if (byte2 >= 1 && byte2 <= 6) return m[new int[] { h, i, j }[(byte2 - 1) % 3]];
                return "";
            }
            if (byte1 == 0x38 && byte2 == 0x42) return m[k];
            if (byte1 == 0x46 && byte2 == 0x57) return m[l];
            return "";
        } catch (Exception e) {
            // Any exception, such as a null array in the stream constructor, is logged and yields
            // an empty string.
            SLog.error(UmengText.IMAGE.CHECK_FORMAT_ERROR, e);
            return "";
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    SLog.error(UmengText.IMAGE.CLOSE, e);
                }
            }
        }
    }
    
}
