package com.umeng.socialize.b.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;

/**
 * 清理SD卡的空间
 */
public class a_2 {

    /**
     * Picks external storage when its path is non-null and non-empty, otherwise the data
     * directory; c_2.d always ends with a separator.
     */
    public static void a() {
        boolean result = Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath());
        if (result) {
            c_2.d = Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        } else {
            c_2.d = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        }

        //create cache dir
        File dirFile = new File(c_2.d);
        if (!dirFile.exists()) {
            // mkdir creates only the last level and its result is not checked; if the directory is
            // absent, listFiles returns null and the trim returns early.
            dirFile.mkdir();
        }

        //trim directory size
        try {
            // Trim errors are logged so that setting c_2.d and creating the directory still take
            // effect.
            a(c_2.d);
        } catch (Exception e) {
            SLog.error(e);
        }

    }

    /**
     * A missing, unreadable or empty directory returns without deleting anything.
     */
    private static void a(String cacheDir) {

        File dir = new File(cacheDir);
        File[] files = dir.listFiles();

        if (files == null || files.length == 0) {
            return;
        }

        int dirSize = 0;
        for (int i = 0; i < files.length; i++) {
            dirSize += files[i].length();
        }

        // Trims once the cache passes 40 MB or less than 40 MB is free: the older half of the
        // files goes.
        if (dirSize > 40 * 1024 * 1024 || 40 > c()) {
            int removeFactor = (files.length + 1) / 2;

            // Sorted oldest first, so deletion runs from the least recently modified file.
            Arrays.sort(files, new a$a());

            for (int i = 0; i < removeFactor; i++) {
                files[i].delete();
            }
        }

    }

    public static void b() {
        a();
    }

    /**
     * 获取剩余空间，单位MB
     */
    private static int c() {
        final File path = Environment.getExternalStorageDirectory();
        final StatFs stats = new StatFs(path.getPath());
        // Computed in double so the block product cannot overflow int; e.g. 25600 blocks of 4096
        // bytes give 100 MB, and the cast truncates.
        double sdFreeMB = ((double) stats.getAvailableBlocks() * (double) stats.getBlockSize()) / 1024 / 1024;
        return (int) sdFreeMB;
    }


}
