package com.weather.spt.activity;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weather.spt.bean.AdsBackgroundBean;
import com.weather.spt.presenter.AdsListener;
import com.weather.spt.push.ImageStorage;
import com.weather.spt.push.PrefsUtil;

import org.json.JSONObject;

/**
 * The server's ad list, for the splash of the next start: the first ad's image is saved under
 * the last part of its URL and its link is stored (AdBitmapTarget); an empty list removes the
 * saved ad.
 */
class AdListListener implements AdsListener {
    final MainActivity activity;

    AdListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        AdsBackgroundBean bean = new Gson().fromJson(json.toString(), AdsBackgroundBean.class);
        if (bean.getAds() == null || bean.getAds().isEmpty()) {
            ImageStorage.clearAdsCache();
            PrefsUtil.remove(activity.getAppContext(), "ads_background_img_name", "ads_background_click_url");
            return;
        }
        // Only the first ad is used; any others are ignored.
        AdsBackgroundBean.AdsBean ad = bean.getAds().get(0);
        // Loaded with the application context, so the download is not tied to the activity's
        // lifecycle.
        Glide.with(activity.getAppContext()).asBitmap().load(ad.getImg_url())
                .into(new AdBitmapTarget(activity, ad.getImg_url().split("/"), ad.getClick_url()));
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure keeps any previously saved ad.
        Log.w("MainActivity", "ad list not loaded", throwable);
    }
}
