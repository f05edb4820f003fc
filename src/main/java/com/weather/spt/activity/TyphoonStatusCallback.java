/*
 * Receives the typhoon query result for the main activity. A nonzero Status sets the global
 * refresh flag and shows the menu view at 6, 5, and zero clears the flag. Errors are only logged.
 */
package com.weather.spt.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.presenter.TyphoonCallback;

class TyphoonStatusCallback implements TyphoonCallback {
    final MainActivity activity;

    TyphoonStatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTyphoonError(Throwable e) {
        Log.d("typhoon", "error-------------"+e.toString());
    }

    @Override
    public void onTyphoonData(JSONObject response) {
        Log.d("typhoon", "success-------------");
        try {
            // getInt throws JSONException when Status is missing or not numeric, and then the
            // refresh flag stays as it was.
            if (response.getInt("Status") != 0) {
                GlobalCache.isRefreshing = true;
                activity.menuView.showAt(6, 5);
            } else {
                GlobalCache.isRefreshing = false;
            }
        } catch (JSONException e) {
            Log.d("typhoon", "error-------------"+e.toString());
            e.printStackTrace();
        }
    }
}
