/*
 * Receives the OkHttp result of UserPresenter.uploadAvatar and reports it to the owner's view. On
 * success it reads the photo and status fields of the JSON body into a new UserBean for
 * showUpdatedUser. A network failure, a non-2xx code or unparseable JSON goes to showUpdateError
 * instead.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback implements Callback {
  final UserPresenter owner;
  AvatarUploadCallback(UserPresenter owner) { this.owner = owner; }

  @Override
  public void onFailure(Call call, IOException e) {
    if (owner.view != null) {
      owner.view.showUpdateError(e);
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // A response that is not successful is closed and reported as an update error.
    if (response.isSuccessful()) {
      try {
        JSONObject jsonObject = new JSONObject(response.body().string());
        UserBean user = new UserBean();
        // optString and optInt fall back to "" and 0 when a field is missing, so only malformed
        // JSON reaches the catch.
        user.setPhoto(jsonObject.optString("photo"));
        user.setStatus(jsonObject.optInt("status"));
        owner.view.showUpdatedUser(user);
      } catch (JSONException e) {
        e.printStackTrace();
        owner.view.showUpdateError(e);
      }
    } else {
      response.close();
      owner.view.showUpdateError(new IOException("HTTP " + response.code()));
    }
  }
}
