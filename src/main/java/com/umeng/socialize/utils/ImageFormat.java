package com.umeng.socialize.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A class that provides utility methods for detecting image types.
 */
public class ImageFormat {
    
    /**
     * The code and the format correspond to each other.
     */
    public static final int JPEG = 0;
    /**
     * Each constant is an index into NAMES, so JPEG is jpeg, GIF is gif and SWF is swf.
     */
    public static final int GIF = 1;
    public static final int PNG = 2;
    public static final int BMP = 3;
    public static final int PCX = 4;
    public static final int IFF = 5;
    public static final int RAS = 6;
    public static final int PBM = 7;
    public static final int PGM = 8;
    public static final int PPM = 9;
    public static final int PSD = 10;
    public static final int SWF = 11;
    
    /**
     * Order must match the constants above, because NAMES[code] is the name returned for that code.
     */
    public final static String NAMES[] = {
        "jpeg", "gif", "png", "bmp", "pcx", "iff", "ras", "pbm", "pgm", "ppm", "psd", "swf" };
    
    /**
     * Get the image format according to the input data which contains part of the image.
     * @param data a part of the image data which is bigger than 2 bytes.
     * @return image format
     */
    public static String checkFormat(byte[] data) {
        // Declared before try so finally can close it; it stays null when the constructor throws
        // on a null array.
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(data);
            // read() gives -1 past the end of data, so an empty array matches nothing and returns
            // an empty string.
            int byte1 = is.read();
            int byte2 = is.read();
            // Only the first two bytes are compared; the first matching check wins.
            if (byte1 == 0x47 && byte2 == 0x49) return NAMES[GIF];
            if (byte1 == 0x89 && byte2 == 0x50) return NAMES[PNG];
            // read returns values 0 to 255, so 0xFF and 0x89 are compared unsigned, not as
            // negative bytes.
            if (byte1 == 0xFF && byte2 == 0xD8) return NAMES[JPEG];
            if (byte1 == 0x42 && byte2 == 0x4D) return NAMES[BMP];
            // Any second byte below 0x06 matches, including -1 when data holds the single byte
            // 0x0A.
            if (byte1 == 0x0A && byte2 < 0x06) return NAMES[PCX];
            // IFF and SWF share the first byte 0x46; only the second byte separates them.
            if (byte1 == 0x46 && byte2 == 0x4F) return NAMES[IFF];
            if (byte1 == 0x59 && byte2 == 0xA6) return NAMES[RAS];
            // For PNM, we return the type according to the subtype.
            if (byte1 == 0x50 && byte2 >= 0x31 && byte2 <= 0x36) {
                // Turns ASCII '1'..'6' into 1..6.
                byte2 -= 0x30;
                // P1..P6 map to pbm, pgm and ppm twice; e.g. P5 gives (5-1)%3 = 1, which is
                // PGM.
                if (byte2 >= 1 && byte2 <= 6) return NAMES[new int[] { PBM, PGM, PPM }[(byte2 - 1) % 3]];
                return "";
            }
            if (byte1 == 0x38 && byte2 == 0x42) return NAMES[PSD];
            if (byte1 == 0x46 && byte2 == 0x57) return NAMES[SWF];
            // An unknown pair gives the same empty string as a read failure, so callers cannot
            // tell the two apart.
            return "";
        } catch (Exception e) {
            // Any exception, such as a null array in the stream constructor, is logged and yields
            // an empty string.
            SLog.error(UmengText.IMAGE.CHECK_FORMAT_ERROR, e);
            return "";
        } finally {
            if (null != is) {
                try {
                    // Closing a ByteArrayInputStream has no effect, so this catch only guards the
                    // declared IOException.
                    is.close();
                } catch (IOException e) {
                    SLog.error(UmengText.IMAGE.CLOSE, e);
                }
            }
        }
    }
    
}
