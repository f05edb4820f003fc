/*
 * Parses the alert feed returned to an OkHttp call into AlertInfo objects and reports them through
 * the listener of the AlertPresenter that enqueued it. Transport failures and JSON errors both end
 * in onAlertsError, and these callbacks run on OkHttp's worker thread, not the main thread.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.AlertInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlertCallback implements Callback {
  final AlertPresenter presenter;

  AlertCallback(AlertPresenter binding) {
    this.presenter = binding;
  }

  @Override public void onFailure(Call call, IOException e) {
      presenter.listener.onAlertsError();
  }

  @Override public void onResponse(Call call, Response response)
      throws IOException {
      // A non-success HTTP status closes the response and ends in the error call.
      if (response.isSuccessful()) {
          List<AlertInfo> alerts = new ArrayList<>();
          JSONObject json = null;
          try {
              // string() reads the whole body into memory and closes it, so the body can be read
              // only once.
              json = new JSONObject(response.body().string());
              // A missing or non-array "yjrows" throws into the catch, while an empty array is
              // reported as an empty loaded list.
              JSONArray yjArray = json.getJSONArray("yjrows");
              AlertInfo alertInfo = null;
              for (int i = 0; i < yjArray.length(); i++) {
                  JSONObject object = yjArray.getJSONObject(i);
                  alertInfo = new AlertInfo();

                  // getString throws on any absent key, so one incomplete row discards every
                  // alert, not just that row.
                  alertInfo.setTitle(object.getString("yjtitle"));
                  alertInfo.setCategory(object.getString("category"));
                  alertInfo.setIcon(object.getString("yjicon"));
                  alertInfo.setAlertType(object.getString("yjseverity"));
                  alertInfo.setPublishDate(object.getString("publishdate"));
                  alertInfo.setAreaCode(object.getString("areacode"));
                  alertInfo.setPublisher(object.getString("sender_cnname"));
                  alertInfo.setContent(object.getString("content"));

                  alerts.add(alertInfo);
              }
              presenter.listener.onAlertsLoaded(alerts);
          } catch (JSONException e) {
              presenter.listener.onAlertsError();
              e.printStackTrace();
          }
      } else {
          response.close();
          presenter.listener.onAlertsError();
      }
  }
}
