/*
 * Sends the user's home and child requests and the child-image upload, passing each outcome to
 * result classes that hold this presenter and its listener fields. Query, delete and save calls
 * use the UserChildApi Retrofit service, subscribe on the io scheduler and observe on the Android
 * main thread; only the query passes its JSON through SchoolParser first. The upload instead
 * builds a multipart form and enqueues a raw OkHttp call, whose result goes to
 * ImageUploadCallback.
 */
package com.weather.spt.presenter;

import com.weather.spt.api.UserChildApi;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.net.api.RetrofitClients;

import java.io.File;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Queries, saves and deletes the user's homes and children and uploads a child's image; each result
 * goes to the listener set for it, so set them before calling.
 */
public class UserChildPresenter {
    /**
     * Each listener field stays null until its setter runs, and nothing here checks it before a
     * request.
     */
    HomeSaveListener saveHomeListener;
    ChildDeleteListener deleteChildListener;
    ImageUploadListener imageUploadListener;
    SchoolListener queryListener;

    ChildSaveListener saveChildListener;

    public void setSaveChildListener(ChildSaveListener saveChildListener) {
        this.saveChildListener = saveChildListener;
    }

    public void setSaveHomeListener(HomeSaveListener saveHomeListener) {
        this.saveHomeListener = saveHomeListener;
    }

    public void setDeleteChildListener(ChildDeleteListener deleteChildListener) {
        this.deleteChildListener = deleteChildListener;
    }

    public void setQueryListener(SchoolListener queryListener) {
        this.queryListener = queryListener;
    }

    public void setImageUploadListener(ImageUploadListener imageUploadListener) {
        this.imageUploadListener = imageUploadListener;
    }

    /**
     * A throw or error from SchoolParser reaches SchoolFailureAction, just as a network error
     * does.
     */
    public void queryHomesAndChildren(String userId, String clientId, String token) {
        // request on the io scheduler, deliver on the main thread
        RetrofitClients.getUserChildRetrofit().create(UserChildApi.class)
                .queryAdds(userId , clientId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new SchoolParser(this))
                .subscribe(new SchoolSuccessAction(this), new SchoolFailureAction(this));
    }

    /**
     * Results go to the delete actions rather than to the school parser.
     */
    public void deleteChild(String userId, String clientId, String token, int childId) {
        // There is no mapping step, so ChildDeleteAction receives the API's emitted value as is.
        RetrofitClients.getUserChildRetrofit().create(UserChildApi.class)
                .deleteChild(userId, clientId, token, childId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new ChildDeleteAction(this), new ChildDeleteErrorAction(this));
    }

    public void uploadImage(String userId, String clientId, String token, String imgId,
                            String childId, String filePath) {
        // A separate client outside the Rx chains, so the callback runs on OkHttp's worker thread.
        OkHttpClient httpClient = RetrofitClients.createClient();

        // The path is not checked here; an unreadable file shows up only when OkHttp writes the
        // body during the call.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // Parts go in the order token, img_id, client_id, child_id, then the file, which is always
        // named test.jpg whatever the path. Text parts carry no media type, and a null value makes
        // RequestBody.create throw before any request is made.
        MultipartBody requestBodyUpload = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                //上传头
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"token\""),
                        RequestBody.create(null, token))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"img_id\""),
                        RequestBody.create(null, imgId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"client_id\""),
                        RequestBody.create(null, clientId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"child_id\""),
                        RequestBody.create(null, childId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"test.jpg\""),
                        fileBody).build();

        // userId is appended directly after "image/upload/" with no encoding.
        Call call = httpClient.newCall(new Request.Builder()
                .url(ApiUrls.platformApiUrl+
                        "image/upload/" + userId)
                .post(requestBodyUpload).build());
        // enqueue returns immediately, and success or failure reaches ImageUploadCallback later.
        call.enqueue(new ImageUploadCallback(this));
    }

    /**
     * Home saves go to the home actions; child saves use the child actions.
     */
    public void saveHome(JSONObject tabJson) {
        // addHome sends tabJson as given, with no mapping before HomeSaveAction.
        RetrofitClients.getUserChildRetrofit().create(UserChildApi.class)
                .addHome(tabJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new HomeSaveAction(this), new HomeSaveErrorAction(this));
    }

    /**
     * Same chain as saveHome, but through addChild and the child save actions.
     */
    public void saveChild(JSONObject tabJson) {
        RetrofitClients.getUserChildRetrofit().create(UserChildApi.class)
                .addChild(tabJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new ChildSaveAction(this), new ChildSaveErrorAction(this));
    }

}
