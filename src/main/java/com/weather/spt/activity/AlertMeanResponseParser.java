package com.weather.spt.activity;

import com.weather.spt.bean.AlertMean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Builds an alert meaning from JSON that has all three fields; otherwise emits null.
 */
class AlertMeanResponseParser implements Func1<JSONObject, Observable<AlertMean>> {
    private final AlertInfoDetailActivity activity;

    AlertMeanResponseParser(AlertInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<AlertMean> call(JSONObject jsonObject) {
        if (jsonObject.has("alertMean") && jsonObject.has("alertCode") && jsonObject.has("alertHelp")) {
            try {
                AlertMean alertMean = new AlertMean();
                alertMean.setAlertCode(jsonObject.getString("alertCode"));
                alertMean.setAlertMean(jsonObject.getString("alertMean"));
                alertMean.setAlertHelp(jsonObject.getString("alertHelp"));
                return Observable.just(alertMean);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when a key is missing or parsing fails: the meaning screen opens without one.
        return Observable.just(null);
    }
}
