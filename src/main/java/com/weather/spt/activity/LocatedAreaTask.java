/*
 * Does a blocking OkHttp call with execute, so it must run off the main thread. MainActivity
 * starts it on a new Thread. An Area is first filled with page 0's code and name and the new
 * coordinates, then overwritten field by field from the reply. The result goes back through
 * runOnUiThread to showLocatedArea, after success and after an IOException or JSONException alike.
 */
package com.weather.spt.activity;

import android.location.Location;
import android.util.Log;

import com.weather.spt.db.Area;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a device location into its area through the reverse geocoder (ApiUrls.geocoderUrl:
 * ad_info.adcode and address_component) and hands it to page 0. Without an answer, the area keeps
 * page 0's code and name with the new coordinates.
 */
class LocatedAreaTask implements Runnable {
    final MainActivity activity;
    final Location location;

    LocatedAreaTask(MainActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void run() {
        final Area area = new Area();
        area.setAreaCode(activity.locatedArea.getAreaCode());
        area.setName(activity.locatedArea.getName());
        area.setLng(String.valueOf(location.getLongitude()));
        area.setLat(String.valueOf(location.getLatitude()));
        // The URL format takes latitude first, then longitude.
        String url = String.format(ApiUrls.geocoderUrl, location.getLatitude(), location.getLongitude());
        // try-with-resources closes the response, and with it the body, however the block ends.
        try (Response response = RetrofitClients.createClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject result = new JSONObject(response.body().string()).getJSONObject("result");
            JSONObject component = result.getJSONObject("address_component");
            // Fields are set one after another, so a JSON error part-way keeps what was already
            // read. For example, a missing district after adcode, province and city were set keeps
            // those three and page 0's name.
            area.setAreaCode(result.getJSONObject("ad_info").getString("adcode"));
            area.setProvince(component.getString("province"));
            area.setCityNmae(component.getString("city"));
            area.setDistrict(component.getString("district"));
            // The name is the city and district joined by a hyphen.
            area.setName(component.getString("city") + "-" + component.getString("district"));
        } catch (IOException | JSONException e) {
            Log.e("LocatedAreaTask", "geocoder: " + e);
        }
        // showLocatedArea rebuilds views, hence the hop to the main thread.
        activity.runOnUiThread(() -> activity.showLocatedArea(area));
    }
}
