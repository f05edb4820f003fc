package com.weather.spt.presenter;

import com.weather.spt.api.CityApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

/**
 * Queries, updates and deletes the user's cities; each result goes to its own pair of listener
 * callbacks, so the listener must be set first.
 */
public class CityManagePresenter {
    CityManageListener listener;

    public void setListener(CityManageListener listener) {
        this.listener = listener;
    }

    public void queryCity(String token) {
        // request on the io scheduler, deliver on the main thread
        RetrofitClients.getBackupShortRetrofit().create(CityApi.class)
                .getAreaList(token)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .c(new CityQueryMapper(this))
                .a(new CityQueryAction(this), new CityQueryErrorAction(this));
    }

    /**
     * The JSON object is sent as given; the response is mapped to a CityManageBean.
     */
    public void updateCity(String token, JSONObject jsonObject) {
        RetrofitClients.getBackupShortRetrofit().create(CityApi.class)
                .updateAreaList(token, jsonObject)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .c(new CityUpdateMapper(this))
                .a(new CityUpdateAction(this), new CityUpdateErrorAction(this));
    }

    /**
     * Deleting takes only the city id, with no token.
     */
    public void deleteCity(int cityId) {
        RetrofitClients.getBackupShortRetrofit().create(CityApi.class)
                .deleteArea(cityId)
                .b(b.g.a_2.c())
                .a(b.a.b.a_2.a())
                .c(b.g.a_2.c())
                .c(new CityDeleteMapper(this))
                .a(new CityDeleteAction(this), new CityDeleteErrorAction(this));
    }
}
