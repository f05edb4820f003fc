package com.weather.spt.cache;

import android.content.Context;

import java.io.File;

/**
 * Names one cache store: a directory of that name under the app's cache dir.
 */
public class DiskCacheConfig {
    final File dir;

    public DiskCacheConfig(Context context, String name) {
        // The directory is not created here; DiskCache.put creates it on the first write.
        this.dir = new File(context.getCacheDir(), name);
    }
}
