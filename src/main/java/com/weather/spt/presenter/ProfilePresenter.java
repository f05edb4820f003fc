package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
      .sendResetSmsCode(clientId, params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .unsubscribeOn(Schedulers.io())
      .flatMap(new ProfileParser(this))
      .subscribe(new ProfileSuccessForwarder(this),
        new ProfileErrorForwarder(this));
  }

  /**
   * Same chain as saveProfile, but results go to the submit callbacks on the view.
   */
  public void submitProfile(String clientId, JSONObject params) {
    RetrofitClients.getPlatformRetrofit()
      .create(UserApi.class)
      .submitReset(clientId, params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .unsubscribeOn(Schedulers.io())
      .flatMap(new SubmitParser(this))
      .subscribe(new SubmitSuccessForwarder(this),
        new SubmitErrorForwarder(this));
  }
}
