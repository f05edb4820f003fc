package com.weather.spt.presenter;

import com.weather.spt.api.WeatherApi;
import com.weather.spt.net.api.RetrofitClients;

public class TyphoonLoader {
    /**
     * Requests typhoon data and hands each result, or the error, to the given callback through a
     * TyphoonSubscriber.
     */
    public static void loadTyphoon(TyphoonCallback callback) {
        RetrofitClients.createMainRetrofit().create(WeatherApi.class)
                .getTyphoonData().b(b.g.a_2.c()).a(b.a.b.a_2.a()).c(b.g.a_2.c())
                .b(new TyphoonSubscriber(callback));
    }
}
