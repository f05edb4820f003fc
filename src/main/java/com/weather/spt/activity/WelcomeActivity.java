/*
 * Welcome screen that inflates its layout, keeps an update-check listener in versionCallback and
 * sets a click handler on the text view. Both helpers receive this activity.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.push.UpdateCheckListener;

public class WelcomeActivity extends AppCompatActivity {

    UpdateCheckListener versionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        TextView textView = findViewById(R.id.textView);

        versionCallback = new WelcomeUpdateListener(this);

        textView.setOnClickListener(new WelcomeActionListener(this));
    }
}
