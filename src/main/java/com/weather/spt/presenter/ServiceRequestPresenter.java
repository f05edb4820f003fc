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
 * Issues the service requests; each result goes to the listener set for it, so set them before
 * calling.
 */
public class ServiceRequestPresenter {
    JsonResultCallback uploadListener;
    JsonErrorListener deleteListener;
    StringResultListener saveListener;
    SchoolListener queryListener;

    JsonResultListener addListener;

    public void setAddListener(JsonResultListener addListener) {
        this.addListener = addListener;
    }

    public void setUploadListener(JsonResultCallback uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setDeleteListener(JsonErrorListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setQueryListener(SchoolListener queryListener) {
        this.queryListener = queryListener;
    }

    public void setSaveListener(StringResultListener saveListener) {
        this.saveListener = saveListener;
    }

    public void loadData(String token, String openId, String equipmentId) {
        // request on the io scheduler, deliver on the main thread
        RetrofitClients.getAlmanacRetrofit().create(UserChildApi.class)
                .queryAdds(token , openId, equipmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new SchoolParser(this))
                .subscribe(new SchoolSuccessAction(this), new SchoolFailureAction(this));
    }

    /**
     * Results go to the comment actions rather than to the school parser.
     */
    public void loadDataWithType(String token, String openId, String equipmentId, int type) {
        RetrofitClients.getAlmanacRetrofit().create(UserChildApi.class)
                .deleteChild(token, openId, equipmentId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new CommentSuccessAction(this), new CommentErrorAction(this));
    }

    /**
     * Sends the file as a multipart form; the file name is always "test.jpg", whatever the path.
     */
    public void uploadImage(String backupURL, String client_id, String token, String imgId,
                            String child_id, String filePath) {
        OkHttpClient httpClient = RetrofitClients.createClient();

        File file = new File(filePath);
        // The file is read when the request is sent, so it must still exist then.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        MultipartBody requestBodyUpload = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                //上传头
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"token\""),
                        RequestBody.create(null, token))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"img_id\""),
                        RequestBody.create(null, imgId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"client_id\""),
                        RequestBody.create(null, client_id))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"child_id\""),
                        RequestBody.create(null, child_id))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"test.jpg\""),
                        fileBody).build();

        // backupURL is appended directly after "image/upload/" with no encoding.
        Call call = httpClient.newCall(new Request.Builder()
                .url(ApiUrls.platformApiUrl+
                        "image/upload/" + backupURL)
                .post(requestBodyUpload).build());
        // The response arrives on OkHttp's background thread.
        call.enqueue(new ResponseCallback(this));
    }

    /**
     * New records go to the JSON actions; updates use the school actions.
     */
    public void addRecord(JSONObject tabJson) {
        RetrofitClients.getAlmanacRetrofit().create(UserChildApi.class)
                .addHome(tabJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new JsonSuccessAction(this), new JsonErrorAction(this));
    }

    public void updateRecord(JSONObject tabJson) {
        RetrofitClients.getAlmanacRetrofit().create(UserChildApi.class)
                .addChild(tabJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new SchoolJsonAction(this), new SchoolErrorAction(this));
    }

}
