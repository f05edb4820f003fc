/*
 * Starts two Retrofit requests on the io scheduler and delivers their results on the Android main
 * thread: requestAds feeds LeadPageSubscriber and requestWeatherBackground feeds
 * BackgroundSubscriber. Both subscribers receive this presenter and reach the listeners through
 * its fields, so setListener or setAdsListener must run before a reply arrives.
 */
package com.weather.spt.presenter;

import com.weather.spt.api.BackgroundApi;
import com.weather.spt.net.api.RetrofitClients;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BackgroundPresenter {
    WeatherBackgroundListener listener;
    AdsListener adsListener;

    public void setAdsListener(AdsListener adsListener) {
        this.adsListener = adsListener;
    }

    public void requestAds() {
        // unsubscribeOn moves the teardown of the request onto the io scheduler as well.
        RetrofitClients.getNoschoolRetrofit().create(BackgroundApi.class).getAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new LeadPageSubscriber(this));
    }

    public void setListener(WeatherBackgroundListener listener) {
        this.listener = listener;
    }

    /**
     * The returned handle can be used to cancel the background request.
     */
    public rx.Subscription requestWeatherBackground(String sky, int width, int height) {
        return RetrofitClients.getNoschoolRetrofit().create(BackgroundApi.class).getWeatherBackground(sky, width, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BackgroundSubscriber(this));
    }
}
