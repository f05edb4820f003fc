/*
 * Writes and clears JPEG images under a "noschool" folder on external storage, with ad images kept
 * in its "ads" subfolder. Each method first checks that external storage is mounted and otherwise
 * skips its file work. saveAdImage records the saved ad's file name in preferences, clearAdsCache
 * deletes the files in the ads folder, and listAdFiles lists names there through AdFileFilter.
 */
package com.weather.spt.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存和清除图片工具类。
 */
public class ImageStorage {
    /**
     * 写
     *
     * @param bitmap
     * @return
     */
    public static String saveTestImage(Bitmap bitmap) {
        // The path is returned even when storage is not mounted or the write fails, so a caller
        // cannot tell from it whether the file exists.
        String filePath = Environment.getExternalStorageDirectory() + "/noschool/test.jpg";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            File file = new File(Environment.getExternalStorageDirectory() + "/noschool/");
            if (!file.exists()) {
                // mkdir creates just this one level, under the external storage root.
                file.mkdir();
            }
            try {
                fos = new FileOutputStream(Environment.getExternalStorageDirectory() + "/noschool/test.jpg");
                // Quality 100 is the highest JPEG setting; the finally block flushes and closes
                // the stream whether or not compress succeeded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filePath;
    }

    /**
     * 清除
     */
    public static void clearAdsCache() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(Environment.getExternalStorageDirectory() + "/noschool/ads/");
            if (dir.exists()) {
                // Only the folder's direct entries are deleted, a failed delete is ignored, and
                // success is logged regardless.
                File[] files = dir.listFiles();
                for (File f : files) {
                    f.delete();
                }
                Log.d("ads删除", "success");
            }
        }
    }

    /**
     * 保存广告图片
     *
     * @param imgName
     * @param bitmap
     */
    public static void saveAdImage(Context context, String imgName, Bitmap bitmap) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            String adsPath = Environment.getExternalStorageDirectory() + "/noschool/ads/";
            File file = new File(adsPath);

            try {
                if (!file.exists()) {
                    // mkdirs also creates the noschool parent if it is missing.
                    file.mkdirs();
                }
                // adsPath already ends in a slash, so the path has a doubled separator, e.g.
                // ".../ads//bg.jpg", which the file system reads as one.
                String filePath = adsPath + "/" + imgName;
                fos = new FileOutputStream(filePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Log.d("ads已保存", filePath);
                // The name is stored only when compress returns without an exception; any
                // IOException, such as the file failing to open, skips it.
                PrefsUtil.putString("ads_background_img_name", imgName, context);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 获取广告图列表
     *
     * @return
     */
    public static String[] listAdFiles() {
        String[] strings = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String adsPath = Environment.getExternalStorageDirectory() + "/noschool/ads/";
            File dir = new File(adsPath);
            if (dir.exists()) {
                // Stays null when storage is not mounted or the folder is missing, which callers
                // must tell apart from an empty array.
                strings = dir.list(new AdFileFilter());
            }
        }

        return strings;
    }
}
