/*
 * Retrofit callback for the add-alert request. It hides the activity's loading view on every
 * outcome and shows a toast. On a status-0 reply it returns result code 2202 with an empty intent
 * and finishes the activity. Connection failures are also passed to ErrorReporter before the
 * failure toast.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.weather.spt.bean.ResponseResult;
import com.weather.spt.push.ErrorReporter;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddAlertCallback implements Callback<ResponseResult> {
    final AlertTypeActivity activity;

    AddAlertCallback(AlertTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseResult> call, Throwable t) {
        if (t instanceof ConnectException) {
            ErrorReporter.onConnectError();
        }
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "添加预警信息失败，请重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ResponseResult> call, Response<ResponseResult> response) {
        activity.loadingView.setVisibility(View.GONE);
        // Success needs both an HTTP 2xx reply and a body status of 0; any other status or a
        // non-2xx reply shows the failure toast.
        if (response.isSuccessful() && response.body().getStatus() == 0) {
            Toast.makeText(activity, "添加预警信息成功！", Toast.LENGTH_LONG).show();
            Intent dataIntent = new Intent();
            // The calling screen gets result code 2202 with an Intent that carries no extras.
            activity.setResult(2202, dataIntent);
            activity.finish();
        } else {
            Toast.makeText(activity, "添加预警信息失败，请重试", Toast.LENGTH_LONG).show();
        }
    }
}
