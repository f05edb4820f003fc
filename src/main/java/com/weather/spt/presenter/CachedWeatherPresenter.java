/*
 * Shows weather for an area from a disk cache and fetches it from the network when the entry is
 * missing, or is at least a day old while a network is present. loadWeather sets the area,
 * coordinates and cache key, then starts a read task that calls back onWeatherLoaded.
 * requestWeather reuses those fields, and the Rx actions save and deliver the result or report the
 * error with the same area. The fields hold only the latest load, so callbacks report whichever
 * area was set last.
 */
package com.weather.spt.presenter;

import android.content.Context;

import com.weather.spt.api.WeatherApi;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.cache.DiskCache;
import com.weather.spt.cache.DiskCacheConfig;
import com.weather.spt.cache.WeatherCallback;
import com.weather.spt.cache.WeatherLoadTask;
import com.weather.spt.db.Area;
import com.weather.spt.push.ErrorReporter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CachedWeatherPresenter implements WeatherCallback {
    WeatherListener weatherView;
    Context context;
    String cacheKey;
    String areaCode, lng, lat;
    /**
     * 86,400,000 ms, compared with the age of the saved bean.
     */
    int cacheExpiryMillis = 1000 * 60 * 60 * 24;///一天的缓存

    String cacheName = "WeatherData";

    DiskCache cacheStore;

    public CachedWeatherPresenter(WeatherListener weatherView, Context context) {
        cacheStore = DiskCache.getInstance(new DiskCacheConfig(context, cacheName));
        this.weatherView = weatherView;
        this.context = context;
    }

    WeatherLoadTask weatherLoadTask;
    Area area;

    /**
     * Only the cache read task is cancelled; a network request that has already started keeps
     * running.
     */
    public void cancelLoad() {
        if (weatherLoadTask != null && !weatherLoadTask.isCancelled()) {
            weatherLoadTask.cancel(true);
        }
    }

    public void cacheWeather(WeatherBean weather) {
        // No write happens before a load has set a key.
        if (cacheKey != null) {
            new WeatherLoadTask(WeatherLoadTask.MODE_WRITE, cacheKey,
                    cacheStore, weather).execute();
        }
    }

    public void loadWeather(Area area) {
        if (area.isPlaceholderArea()) {
            weatherView.onEmptyArea();
        } else {
            this.area = area;
            // Type 0 keys by code alone, and types 200 and 300 append the coordinates, e.g. code A
            // with lng 116.4 and lat 39.9 gives "A_116.4_39.9". Any other type keeps the previous
            // fields.
            if (area.getAreaType() == 0) {
                areaCode = area.getAreaCode();
                lng = "";
                lat = "";
                cacheKey = areaCode;
            } else if (area.getAreaType() == 200 || area.getAreaType() == 300) {
                areaCode = area.getAreaCode();
                lng = area.getLng();
                lat = area.getLat();
                cacheKey = areaCode + "_" + lng + "_" + lat;
            }
            // reads the cached bean and reports it back to this presenter
            weatherLoadTask = new WeatherLoadTask(WeatherLoadTask.MODE_READ, cacheKey,
                    cacheStore);
            weatherLoadTask.setListener(this);
            weatherLoadTask.execute();
        }
    }

    @Override
    public void onWeatherLoaded(WeatherBean weather) {
        if (weather != null) {
            // A day-old entry is still shown when getNetworkType returns 0, while a missing entry
            // always goes to the network.
            if (System.currentTimeMillis() - weather.getSaveTime() >= cacheExpiryMillis  && ErrorReporter.getNetworkType(context) != 0)
            {
                requestWeather();
            }
            else
            {
                weatherView.onWeatherLoaded(area, weather);
            }
        }
        else
        {
            requestWeather();
        }
    }

    private void requestWeather() {
        // request on the io scheduler, deliver on the main thread
        RetrofitClients.getMainShortRetrofit().create(WeatherApi.class)
                .getCityWeather(areaCode, lng, lat, "tkl")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new WeatherBeanMapper(this))
                .subscribe(new WeatherSaveAction(this), new WeatherErrorAction(this));
    }

}
