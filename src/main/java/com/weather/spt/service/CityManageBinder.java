/*
 * A Binder that clients of CityManageService use to drive it. It writes the service's
 * package-private state, which is the bound screens, the user id, the city list id and the pending
 * area code. It also forwards city sync, add and delete requests to the service's presenter.
 * Results come back through the service's CityManageListener callbacks, not through these methods.
 */
package com.weather.spt.service;

import android.os.Binder;
import android.util.Log;

import com.google.gson.Gson;
import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.CityBean;
import com.weather.spt.push.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CityManageBinder extends Binder {

    /**
     * All state lives on the service, so every binder returned by onBind acts on the same fields.
     */
    final CityManageService service;

    public CityManageBinder(CityManageService service) {

        this.service = service;
    }

    public void syncCities() {
        service.refreshCityList();
    }

    public void deleteCity(final int cid) {
        try {
            // The user id is reread from prefs before each delete, so a login that happened after
            // the service was created is picked up. With no id, the delete is skipped without any
            // callback.
            service.userId = PrefsUtil.getString("userId", service.getApplication());
            if (service.userId != null)
                service.presenter.deleteCity(cid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEditPlaceActivity(EditPlaceActivity activity) {

        service.editPlaceActivity = activity;
    }

    public void setMainActivity(MainActivity activity) {

        service.mainActivity = activity;
    }

    public void addCityOnCloud(String addedAreaCode) throws JSONException {

        // Both values must already be set, the list id through setListId. userId here is whatever
        // onCreate, deleteCity or isLoggedIn last stored.
        if (service.userId != null && service.cityListId != null) {
            Log.i("CityManageService", "addCityOnCloud: ");
            // Saved so that onAdded can build the local Area when no edit screen is bound.
            service.pendingAreaCode = addedAreaCode;
            CityBean city = new CityBean();
            city.setArea_code(addedAreaCode);
            city.setUser_id(service.userId);
            // The CityBean goes through Gson to a string and then into a JSONObject; only its area
            // code and user id are filled in.
            service.presenter.addCity(service.cityListId, new JSONObject(new Gson().toJson(city)));
        } else {
            Log.i("CityManageService", "addCityOnCloud: fals3e===");
        }
    }

    public void setListId(String listId) {

        service.cityListId = listId;
    }

    /**
     * Refreshes userId from prefs as a side effect, but the result depends only on
     * GlobalCache.currentUser, not on the stored id.
     */
    public boolean isLoggedIn() {

        service.userId = PrefsUtil.getString("userId", service.getApplication());
        return GlobalCache.currentUser != null;
    }
}
