package com.umeng.socialize.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 清理SD卡的空间
 */
public class CacheCleaner {

    /**
     * Picks external storage when its path is non-null and non-empty, otherwise the data
     * directory; CacheConfig.cacheDir always ends with a separator.
     */
    public static void prepareCacheDir() {
        boolean hasExternalStorage = Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath());
        if (hasExternalStorage) {
            CacheConfig.cacheDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        } else {
            CacheConfig.cacheDir = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        }

        //create cache dir
        File dirFile = new File(CacheConfig.cacheDir);
        if (!dirFile.exists()) {
            // mkdir creates only the last level and its result is not checked; if the directory is
            // absent, listFiles returns null and the trim returns early.
            dirFile.mkdir();
        }

        //trim directory size
        try {
            // Trim errors are logged so that setting CacheConfig.cacheDir and creating the directory still take
            // effect.
            trimDirectory(CacheConfig.cacheDir);
        } catch (Exception e) {
            SLog.error(e);
        }

    }

    /**
     * A missing, unreadable or empty directory returns without deleting anything.
     */
    private static void trimDirectory(String cacheDir) {

        File dir = new File(cacheDir);
        File[] files = dir.listFiles();

        if (files == null || files.length == 0) {
            return;
        }

        // Only top-level entries are summed; files inside subdirectories are not counted.
        int dirSize = 0;
        for (int i = 0; i < files.length; i++) {
            dirSize += files[i].length();
        }

        // Trims once the cache passes 40 MB or less than 40 MB is free: the older half of the
        // files goes.
        if (dirSize > 40 * 1024 * 1024 || 40 > freeSpaceMb()) {
            // Half of the files, rounded up: 5 files give 3 deletions, and a single file is
            // deleted too.
            int removeFactor = (files.length + 1) / 2;

            // Sorted oldest first, so deletion runs from the least recently modified file.
            Arrays.sort(files, new LastModifiedComparator());

            for (int i = 0; i < removeFactor; i++) {
                // The result of delete is not checked; a file that cannot be removed stays and is
                // counted again on the next trim.
                files[i].delete();
            }
        }

    }

    /**
     * Same as prepareCacheDir: picks the directory again, creates it and trims it.
     */
    public static void cleanCache() {
        prepareCacheDir();
    }

    /**
     * 获取剩余空间，单位MB
     */
    private static int freeSpaceMb() {
        // Free space is read from external storage whichever directory was chosen, and only when
        // the cache is at most 40 MB. A null directory throws here and prepareCacheDir logs it.
        final File path = Environment.getExternalStorageDirectory();
        final StatFs stats = new StatFs(path.getPath());
        // Computed in double so the block product cannot overflow int; e.g. 25600 blocks of 4096
        // bytes give 100 MB, and the cast truncates.
        double sdFreeMB = ((double) stats.getAvailableBlocks() * (double) stats.getBlockSize()) / 1024 / 1024;
        return (int) sdFreeMB;
    }


    /**
     * Sort a {@link File} object by their lastModified Date.
     */
    static class LastModifiedComparator implements Comparator<File> {
        /**
         * Orders oldest first: returns 1 when file1 was modified later, so sorting puts the least
         * recently modified files at the front.
         */
        public int compareLastModified(File file1, File file2) {
            return file1.lastModified() > file2.lastModified() ? 1 : (file1.lastModified() == file2.lastModified() ? 0 : -1);
        }

        @Override
        public int compare(File file1, File file2) {
            return compareLastModified(file1, file2);
        }
    }
}
