package com.weather.spt.presenter;

import com.weather.spt.api.UserAreaApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Queries, adds and deletes the user's cities; each result goes to its own pair of listener
 * callbacks, so the listener must be set first.
 */
public class CityManagePresenter {
    CityManageListener listener;

    public void setListener(CityManageListener listener) {
        this.listener = listener;
    }

    public void queryCity(String userId) {
        // request on the io scheduler, deliver on the main thread
        RetrofitClients.getBackupShortRetrofit().create(UserAreaApi.class)
                .queryUserAreaById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new CityQueryMapper(this))
                .subscribe(new CityQueryAction(this), new CityQueryErrorAction(this));
    }

    /**
     * The JSON object is sent as given; the response is mapped to a CityManageBean.
     */
    public void addCity(String clientId, JSONObject jsonObject) {
        RetrofitClients.getBackupShortRetrofit().create(UserAreaApi.class)
                .addUserArea(clientId, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new CityAddMapper(this))
                .subscribe(new CityAddAction(this), new CityAddErrorAction(this));
    }

    /**
     * Deleting takes only the city id, with no user or client id.
     */
    public void deleteCity(int cityId) {
        RetrofitClients.getBackupShortRetrofit().create(UserAreaApi.class)
                .deleteUserArea(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new CityDeleteMapper(this))
                .subscribe(new CityDeleteAction(this), new CityDeleteErrorAction(this));
    }
}
