package com.weather.spt.presenter;

import com.weather.spt.api.BackgroundApi;
import com.weather.spt.net.api.RetrofitClients;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the listeners that the subscribers call back into; set them before issuing a request.
 */
public class WeatherApiClient {
    JsonResponseListener listener;
    JsonListener dataListener;

    public void setDataListener(JsonListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Work runs on a background scheduler and results arrive on the second scheduler.
     */
    public void requestBackground() {
        RetrofitClients.getNoschoolRetrofit().create(BackgroundApi.class).getAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new LeadPageSubscriber(this));
    }

    public void setListener(JsonResponseListener listener) {
        this.listener = listener;
    }

    /**
     * The returned handle can be used to cancel the page request.
     */
    public rx.Subscription requestPage(String version, int type, int page) {
        return RetrofitClients.getNoschoolRetrofit().create(BackgroundApi.class).getWeatherBackground(version, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BackgroundSubscriber(this));
    }
}
