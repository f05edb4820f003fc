package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.net.api.RetrofitClients;

import java.io.File;

import okhttp3.ag;
import okhttp3.an;
import okhttp3.ao;
import okhttp3.ap;
import okhttp3.ar;
import okhttp3.ay;
import okhttp3.az;

import org.json.JSONObject;

public class UserPresenter {

  UserView view;

  public void setView(UserView view) {
    this.view = view;
  }


  /**
   * Requests SMS status for the given dn; the dn is concatenated into the query string unencoded,
   * and the response is parsed in SmsStatusCallback.
   */
  public void fetchSmsStatus(String dn) {
    String url = ApiUrls.platformUrl + "clientpubsms?USER_DN=" + dn + "&SERVICE_TYPE=0&&jsoncallback=?USER_DN";
    ar client = RetrofitClients.createClient();
    ay request = new ay().a(url).b();
    client.a(request).a(new SmsStatusCallback(this));
  }

  /**
   * Fetches user info and shows it, or the error, on the view; the view must be set before a
   * result arrives.
   */
  public void fetchUser(String clientId, String userId, String token) {
    UserApi api = RetrofitClients.getPlatformRetrofit().create(UserApi.class);
    api.getUserInfo(clientId, userId, token).b(b.g.a_2.c()).a(b.a.b.a_2.a())
      .c(b.g.a_2.c()).c(new UserJsonParser2(this))
      .a(new UserSuccessForwarder(this),
        new UserErrorForwarder(this));
  }

  /**
   * Sends the updated user fields and shows the returned user on the view; failures go to
   * showUserError, as in fetchUser.
   */
  public void updateUser(String clientId, String userId, String token, JSONObject params) {
    UserApi api = RetrofitClients.getPlatformRetrofit().create(UserApi.class);
    api.updateUserInfo(clientId, userId, token, params)
      .b(b.g.a_2.c()).a(b.a.b.a_2.a()).c(b.g.a_2.c()).c(new UpdateJsonParser(this))
      .a(new UserUpdateForwarder(this), new UpdateErrorForwarder(this));
  }

  /**
   * Uploads the avatar file as a multipart form with token, client_id and file parts; the filename
   * sent is always test.jpg, whatever the local path.
   */
  public void uploadAvatar(String clientId, String userId, String tokenId, String avatarPath) {
    ar okHttpClient = RetrofitClients.createClient();
    az avatarBody = az.create(an.a("application/octet-stream"),
      new File(avatarPath));
    ao requestBody = new ap()
      .a(ao.e)
      .a(ag.a("Content-Disposition", "form-data; name=\"token\""),
        az.create(null, tokenId))
      .a(ag.a("Content-Disposition", "form-data; name=\"client_id\""),
        az.create(null, clientId))
      .a(ag.a("Content-Disposition", "form-data; name=\"file\"; filename=\"test.jpg\""), avatarBody)
      .a();
    ay request = new ay().a(ApiUrls.platformApiUrl + "image/upload/" + userId)
      .a(requestBody).b();
    okHttpClient.a(request).a(new AvatarUploadCallback(this));
  }
}
