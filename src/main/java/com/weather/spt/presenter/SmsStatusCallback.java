/*
 * Handles the OkHttp reply of UserPresenter.fetchSmsStatus on an OkHttp callback thread. It parses
 * the body as a JSON array, collects each element's "status" string in array order, and gives the
 * list to the owner's view. Network failures are only logged.
 */
package com.weather.spt.presenter;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SmsStatusCallback implements Callback {
  final UserPresenter owner;
  SmsStatusCallback(UserPresenter owner) { this.owner = owner; }
  @Override
  public void onFailure(Call call, IOException e) {
    Log.d("userCenterPresenter", e.getMessage());
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    List<String> statuses = new ArrayList<>();
    String body = response.body().string();
    try {
      JSONArray jsonArray = new JSONArray(body);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject element = jsonArray.getJSONObject(i);
        // getString throws when an element lacks "status", which abandons the whole list; the view
        // then gets nothing rather than a partial list.
        String status = element.getString("status");
        statuses.add(status);
      }
      if (owner.view != null) {
        owner.view.showSmsStatus(statuses);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
