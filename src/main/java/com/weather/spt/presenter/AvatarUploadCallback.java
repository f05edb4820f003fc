package com.weather.spt.presenter;

import com.weather.spt.bean.UserBean;

import java.io.IOException;

import okhttp3.bd;
import okhttp3.g;
import okhttp3.i;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the avatar upload response; on success it builds a UserBean holding only photo and
 * status from the reply.
 */
class AvatarUploadCallback implements i {
  final UserPresenter owner;
  AvatarUploadCallback(UserPresenter owner) { this.owner = owner; }

  @Override
  public void onFailure(g call, IOException e) {
    // The null check covers the failure path only; the success path calls the view without one.
    if (owner.view != null) {
      owner.view.showUpdateError(e);
    }
  }

  @Override
  public void onResponse(g call, bd response) throws IOException {
    // A response that is not successful is dropped without notifying the view.
    if (response.c()) {
      try {
        JSONObject jsonObject = new JSONObject(response.g().string());
        UserBean user = new UserBean();
        user.setPhoto(jsonObject.optString("photo"));
        // optString and optInt return defaults, an empty string and 0, when the key is missing,
        // rather than throwing.
        user.setStatus(jsonObject.optInt("status"));
        owner.view.showUpdatedUser(user);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
