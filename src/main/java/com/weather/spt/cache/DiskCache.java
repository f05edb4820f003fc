package com.weather.spt.cache;

import com.weather.spt.bean.WeatherBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one serialized WeatherBean per key, each in its own file in the config's directory.
 */
public class DiskCache {
    /**
     * Keyed by absolute path, so two configs naming the same directory share one instance and
     * therefore one lock.
     */
    private static final Map<String, DiskCache> instances = new HashMap<>();

    final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    /** One store per directory, shared by every caller that names it. */
    public static synchronized DiskCache getInstance(DiskCacheConfig config) {
        String path = config.dir.getAbsolutePath();
        DiskCache cache = instances.get(path);
        if (cache == null) {
            cache = new DiskCache(config.dir);
            instances.put(path, cache);
        }
        return cache;
    }

    /**
     * URL-encoding turns any key into a single file name inside dir; for example, "a/b c" becomes
     * "a%2Fb+c".
     */
    private File fileFor(String key) throws UnsupportedEncodingException {
        return new File(dir, URLEncoder.encode(key, "UTF-8"));
    }

    /** Returns the bean saved under key, or null when there is none or it cannot be read. */
    public synchronized WeatherBean get(String key) {
        if (key == null) {
            return null;
        }
        try {
            File file = fileFor(key);
            // An absent path or a directory with that name counts as a miss.
            if (!file.isFile()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (WeatherBean) in.readObject();
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    /** Replaces the bean saved under key; a failed write leaves the previous file in place. */
    public synchronized void put(String key, WeatherBean weather) {
        if (key == null || weather == null) {
            return;
        }
        try {
            // mkdirs does nothing when the directory exists. Its result is unchecked, so a failure
            // surfaces as an IOException when the stream opens.
            dir.mkdirs();
            File file = fileFor(key);
            // Writing to a side file first means a failed write never truncates the current entry.
            File tmp = new File(dir, file.getName() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(weather);
            }
            // renameTo may refuse to replace an existing file, so the old file is deleted and the
            // rename tried again.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
