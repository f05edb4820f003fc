package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.push.PrefsUtil;

/**
 * The ad over the home screen at start: the image that the last start saved (pref
 * "ads_background_img_name", under the folder ImageStorage.saveAdImage writes to). It counts
 * "跳过 N" down once a second and closes; the skip button closes it at once, a tap on the image
 * opens the ad's page (pref "ads_background_click_url").
 */
public class SplashActivity extends AppCompatActivity {
    TextView skipView;
    /**
     * The first number shown; the tick that shows 0 closes the splash.
     */
    int countdown = 3;
    Runnable countdownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String imageName = PrefsUtil.getString("ads_background_img_name", this);
        // If the file is absent or can't be decoded, decodeFile returns null and the splash closes
        // without showing anything.
        Bitmap ad = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/noschool/ads/" + imageName);
        if (ad == null) {
            finish();
            // Returning here skips all setup, so skipView stays null, which onDestroy checks.
            return;
        }
        ImageView adView = findViewById(R.id.splash_ad_image);
        adView.setImageBitmap(ad);
        adView.setOnClickListener(new SplashAdClickListener(this, PrefsUtil.getString("ads_background_click_url", this)));
        skipView = findViewById(R.id.splash_skip);
        skipView.setOnClickListener(new SplashExitListener(this));
        countdownTask = new SplashCountdownTask(this);
        // This is posted, not delayed, so the first tick runs as soon as the view's queue does
        // rather than a second later.
        skipView.post(countdownTask);
    }

    @Override
    protected void onDestroy() {
        // skipView is null when the splash closed early for lack of an image.
        if (skipView != null) {
            skipView.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }
}
