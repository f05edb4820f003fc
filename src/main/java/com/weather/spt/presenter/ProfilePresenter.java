package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

/**
 * Saves or submits profile fields and shows the returned UserBean, or the error, on the view.
 */
public class ProfilePresenter {
  ProfileView view;

  public void setView(ProfileView view) {
    this.view = view;
  }

  /**
   * The view must be set before the response arrives, because the forwarders call it without a
   * null check.
   */
  public void saveProfile(String clientId, JSONObject params) {
    RetrofitClients.getPlatformRetrofit()
      .create(UserApi.class)
      .saveProfile(clientId, params)
      .b(b.g.a_2.c())
      .a(b.a.b.a_2.a())
      .c(b.g.a_2.c())
      .c(new ProfileParser(this))
      .a(new ProfileSuccessForwarder(this),
        new ProfileErrorForwarder(this));
  }

  /**
   * Same chain as saveProfile, but results go to the submit callbacks on the view.
   */
  public void submitProfile(String clientId, JSONObject params) {
    RetrofitClients.getPlatformRetrofit()
      .create(UserApi.class)
      .submitProfile(clientId, params)
      .b(b.g.a_2.c())
      .a(b.a.b.a_2.a())
      .c(b.g.a_2.c())
      .c(new SubmitParser(this))
      .a(new SubmitSuccessForwarder(this),
        new SubmitErrorForwarder(this));
  }
}
