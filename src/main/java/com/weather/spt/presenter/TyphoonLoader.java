/*
 * Starts one typhoon-status request on a freshly created main Retrofit client, running it on the
 * io scheduler. The JSON reply or the error is delivered on the main thread to the given callback
 * through TyphoonSubscriber.
 */
package com.weather.spt.presenter;

import com.weather.spt.api.WeatherApi;
import com.weather.spt.net.api.RetrofitClients;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TyphoonLoader {
    public static void loadTyphoon(TyphoonCallback callback) {
        RetrofitClients.createMainRetrofit().create(WeatherApi.class)
                .getTyphoonStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new TyphoonSubscriber(callback));
    }
}
