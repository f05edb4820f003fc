package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.RetrofitClients;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks for a password-reset code or submits the new password, and shows the returned UserBean, or
 * the error, on the view.
 */
public class PasswordResetPresenter {
  PasswordResetView view;

  public void setView(PasswordResetView view) {
    this.view = view;
  }

  /**
   * The view must be set before the response arrives, because the forwarders call it without a
   * null check.
   */
  public void sendResetSmsCode(String clientId, JSONObject params) {
    // flatMap follows observeOn, so ResetCodeParser runs on the main thread too; unsubscribing is
    // moved to the io scheduler.
    RetrofitClients.getPlatformRetrofit()
      .create(UserApi.class)
      .sendResetSmsCode(clientId, params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .unsubscribeOn(Schedulers.io())
      .flatMap(new ResetCodeParser(this))
      .subscribe(new ResetCodeForwarder(this),
        new ResetCodeErrorForwarder(this));
  }

  /**
   * Same chain as sendResetSmsCode, but results go to the submit callbacks on the view.
   */
  public void submitReset(String mobile, JSONObject params) {
    // SubmitParser also runs on the main thread, since flatMap comes after observeOn.
    RetrofitClients.getPlatformRetrofit()
      .create(UserApi.class)
      .submitReset(mobile, params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .unsubscribeOn(Schedulers.io())
      .flatMap(new SubmitParser(this))
      .subscribe(new SubmitSuccessForwarder(this),
        new SubmitErrorForwarder(this));
  }
}
