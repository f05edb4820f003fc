/*
 * Loads and changes a user's data for a UserView given through setView, which each callback reads
 * when its reply arrives. fetchUser and updateUser use the platform Retrofit client with Rx: the
 * request runs on the io scheduler, and the JSON reply is parsed into a UserBean on the main
 * thread before the view gets it. fetchSmsStatus and uploadAvatar instead enqueue plain OkHttp
 * calls, whose callbacks report to the same view.
 */
package com.weather.spt.presenter;

import com.weather.spt.api.UserApi;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.net.api.RetrofitClients;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresenter {

  UserView view;

  public void setView(UserView view) {
    this.view = view;
  }


  public void fetchSmsStatus(String dn) {
    // dn goes into the query string as given, so it must already be URL-safe.
    String url = ApiUrls.platformUrl + "clientpubsms?USER_DN=" + dn + "&SERVICE_TYPE=0&&jsoncallback=?USER_DN";
    OkHttpClient client = RetrofitClients.createClient();
    Request request = new Request.Builder().url(url).build();
    // enqueue returns at once; SmsStatusCallback runs later on an OkHttp thread.
    client.newCall(request).enqueue(new SmsStatusCallback(this));
  }

  public void fetchUser(String mobile, String clientId, String token) {
    UserApi api = RetrofitClients.getPlatformRetrofit().create(UserApi.class);
    api.queryUser(mobile, clientId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .unsubscribeOn(Schedulers.io()).flatMap(new UserQueryParser(this))
      .subscribe(new UserSuccessForwarder(this),
        new UserErrorForwarder(this));
  }

  public void updateUser(String mobile, String clientId, String token, JSONObject params) {
    UserApi api = RetrofitClients.getPlatformRetrofit().create(UserApi.class);
    api.updateUser(mobile, clientId, token, params)
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).flatMap(new UpdateJsonParser(this))
      .subscribe(new UserUpdateForwarder(this), new UpdateErrorForwarder(this));
  }

  public void uploadAvatar(String clientId, String userId, String tokenId, String avatarPath) {
    OkHttpClient okHttpClient = RetrofitClients.createClient();
    // The file is read only when the body is written during the call, so avatarPath must still
    // exist then.
    RequestBody avatarBody = RequestBody.create(MediaType.parse("application/octet-stream"),
      new File(avatarPath));
    MultipartBody requestBody = new MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addPart(Headers.of("Content-Disposition", "form-data; name=\"token\""),
        RequestBody.create(null, tokenId))
      .addPart(Headers.of("Content-Disposition", "form-data; name=\"client_id\""),
        RequestBody.create(null, clientId))
      .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"test.jpg\""), avatarBody)
      .build();
    // userId goes into the URL path, while the token and client id travel as form fields next to
    // the file part.
    Request request = new Request.Builder().url(ApiUrls.platformApiUrl + "image/upload/" + userId)
      .post(requestBody).build();
    okHttpClient.newCall(request).enqueue(new AvatarUploadCallback(this));
  }
}
