/*
 * Receives the result of an alert meaning request for one alert and opens AlertInfoMeanActivity
 * with it. Each opening intent carries the alert itself and the activity's isAttachHttp flag. A
 * meaning is attached when one arrives. The loading view is hidden on both completion and error.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.weather.spt.bean.AlertInfo;
import com.weather.spt.bean.AlertMean;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

class AlertMeanSubscriber extends Subscriber<AlertMean> {
    private final AlertInfoDetailActivity activity;
    private final AlertInfo alertInfo;

    AlertMeanSubscriber(AlertInfoDetailActivity activity, AlertInfo alertInfo) {
        this.activity = activity;
        this.alertInfo = alertInfo;
    }

    @Override
    public void onCompleted() {
        // Completion follows the onNext call, so the loading view is hidden after the meaning
        // screen has been started.
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingView.setVisibility(View.GONE);
        // Only an HTTP 404 still opens the meaning screen, without a meaning. Any other error just
        // hides the loading view.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 404) {
                Intent intent = new Intent(activity,AlertInfoMeanActivity.class);
                intent.putExtra("alertInfo",alertInfo);
                intent.putExtra("isAttachHttp",activity.isAttachHttp);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onNext(AlertMean alertMean) {
        showAlertMean(alertMean);
    }

    public void showAlertMean(AlertMean alertMean) {
        // Both log lines serialize the meaning with Gson; a null meaning logs as "null".
        Log.i("AlertInfoDetailActivity","onNext: "+new Gson().toJson(alertMean));
        Log.i("AlertInfoDetailActivity","onItemClick: "+"------AlertMean----"+new Gson().toJson(alertMean));
        // The meaning inherits type, category and area code from the tapped alert, since the
        // parsed JSON carries only code, meaning and help text.
        if (alertMean != null) {
            alertMean.setAlertType(alertInfo.getAlertType());
            alertMean.setCategory(alertInfo.getCategory());
            alertMean.setAreaCode(alertInfo.getAreaCode());
        }
        // Type "6" alerts never open the meaning screen, matching the tap filter in
        // AlertInfoItemClickListener.
        if (!"6".equals(alertInfo.getAlertType())) {
            Intent intent = new Intent(activity, AlertInfoMeanActivity.class);
            try {
                // With Java assertions off, which is the default, a null meaning reaches
                // setAlertIcon and throws NullPointerException. That exception is caught, so the
                // screen still opens with only the alert extra.
                assert alertMean != null;
                alertMean.setAlertIcon(alertInfo.getIcon());
                intent.putExtra("alertmean", alertMean);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            intent.putExtra("alertInfo", alertInfo);
            intent.putExtra("isAttachHttp",activity.isAttachHttp);
            activity.startActivity(intent);
        }
    }
}
