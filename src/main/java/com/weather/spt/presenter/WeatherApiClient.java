package com.weather.spt.presenter;

import com.weather.spt.api.WeatherApi;
import com.weather.spt.net.api.RetrofitClients;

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
        RetrofitClients.getNoschoolRetrofit().create(WeatherApi.class).getLeadPage()
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .b(new LeadPageSubscriber(this));
    }

    public void setListener(JsonResponseListener listener) {
        this.listener = listener;
    }

    /**
     * The returned handle can be used to cancel the page request.
     */
    public b.v requestPage(String version, int type, int page) {
        return RetrofitClients.getNoschoolRetrofit().create(WeatherApi.class).getBackground(version, type, page)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .b(new BackgroundSubscriber(this));
    }
}
