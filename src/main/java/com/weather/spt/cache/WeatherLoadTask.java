package com.weather.spt.cache;

import android.os.AsyncTask;

import com.weather.spt.bean.WeatherBean;

/**
 * Mode 0 reads the bean cached under key and hands it (or null) to the listener on the main
 * thread; mode 1 writes the given bean under key and reports nothing.
 */
public class WeatherLoadTask extends AsyncTask<Void, Void, WeatherBean> {
    public static final int MODE_READ = 0;
    public static final int MODE_WRITE = 1;

    final int mode;
    final String key;
    final DiskCache cache;
    final WeatherBean weather;
    /**
     * Used only in read mode; a read task with no listener reads and then drops the result.
     */
    WeatherCallback listener;

    /**
     * Meant for reads. In write mode it would pass a null bean, which put ignores.
     */
    public WeatherLoadTask(int mode, String key, DiskCache cache) {
        this(mode, key, cache, null);
    }

    public WeatherLoadTask(int mode, String key, DiskCache cache, WeatherBean weather) {
        this.mode = mode;
        this.key = key;
        this.cache = cache;
        this.weather = weather;
    }

    public void setListener(WeatherCallback listener) {
        this.listener = listener;
    }

    @Override
    protected WeatherBean doInBackground(Void... voids) {
        // Any mode other than 1 reads, but onPostExecute reports only mode 0.
        if (mode == MODE_WRITE) {
            cache.put(key, weather);
            return null;
        }
        return cache.get(key);
    }

    @Override
    protected void onPostExecute(WeatherBean result) {
        if (mode == MODE_READ && listener != null) {
            listener.onWeatherLoaded(result);
        }
    }
}
