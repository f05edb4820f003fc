/*
 * Feedback text and an optional contact are packed with the stored user id, mobile and device
 * client id into one JSON body and posted through PushApi.addUserVoice on the platform Retrofit
 * client. The call runs on the io scheduler and its result comes back on the main thread, where it
 * passes through FeedbackRequestFunc before reaching the success or error action. showProgress is
 * called before subscribing and is never dismissed in this class.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.api.PushApi;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the user's feedback through the feedback endpoint; FeedbackSuccessAction answers it.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private EditText contentEdit;
    private EditText contactEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentEdit = findViewById(R.id.feedback_content);
        contactEdit = findViewById(R.id.feedback_contact);
        findViewById(R.id.feedback_back).setOnClickListener(this);
        findViewById(R.id.feedback_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and submit share this listener, and back closes the screen without sending
        // anything.
        if (v.getId() == R.id.feedback_back) {
            finish();
            return;
        }
        String content = contentEdit.getText().toString().trim();
        // Only the content is required, and a blank or whitespace-only entry sends nothing. The
        // contact may be empty.
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject json = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // put before it.
        try {
            json.put("user_id", PrefsUtil.getString("userId", this));
            json.put("mobile", PrefsUtil.getString("mobile", this));
            json.put("client_id", DeviceUtils.getClientId(this));
            json.put("content", content);
            json.put("contact", contactEdit.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress("正在提交...");
        // subscribeOn moves the network call to io, and observeOn puts the flatMap step and both
        // actions on the main thread, where they can touch views.
        RetrofitClients.getPlatformRetrofit().create(PushApi.class).addUserVoice(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new FeedbackRequestFunc(this))
                .subscribe(new FeedbackSuccessAction(this), new FeedbackErrorAction(this));
    }
}
