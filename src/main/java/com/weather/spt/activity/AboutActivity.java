/*
 * Shows the app's version name and, as soon as the screen opens, asks UpdateChecker for a newer
 * version while a progress dialog waits. The answer goes to AboutVersionCallback, which is built
 * around this activity. Tapping the version text repeats the check unless isLatest is set. The
 * rate button asks for confirmation first, and its positive button uses the same
 * AboutRateClickListener as the update dialog's "update now" button. The about button opens
 * WebAboutActivity, and a long press on the version name opens GrayTestActivity.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.UpdateInfo;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.graytest.GrayTestActivity;
import com.weather.spt.push.AppVersion;
import com.weather.spt.push.UpdateChecker;

/**
 * About screen: checks for a newer version on opening, offers rating the app in the store and
 * opens the about page; a long press on the version name opens the diagnostics list.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    TextView versionText;
    /**
     * While false, a tap on the version text starts another check; once true, such taps do
     * nothing.
     */
    boolean isLatest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView versionName = findViewById(R.id.about_version_name);
        versionName.setText("V" + AppVersion.getVersionName(this));
        versionName.setOnLongClickListener(this);
        versionText = findViewById(R.id.about_version);
        versionText.setOnClickListener(this);
        findViewById(R.id.about_rate).setOnClickListener(this);
        findViewById(R.id.about_us).setOnClickListener(this);

        // Runs on every creation, so a recreated screen, for example after rotation, checks again.
        checkVersion();
    }

    private void checkVersion() {
        // Nothing in this class dismisses this dialog except onDestroy.
        showProgress("正在检查新版本...");
        UpdateChecker.check(this, new AboutVersionCallback(this));
    }

    /**
     * "Update now" here and "rate" in onClick share AboutRateClickListener, so both buttons lead
     * to the same action.
     */
    void showUpdateDialog(UpdateInfo info) {
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + info.getVersion_name())
                .setMessage(info.getVersion_desc())
                .setPositiveButton("立即更新", new AboutRateClickListener(this))
                .setNegativeButton("以后再说", null)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_version:
                if (!isLatest) {
                    checkVersion();
                }
                break;
            case R.id.about_rate:
                new AlertDialog.Builder(this)
                        .setMessage("喜欢就给我们评个分吧")
                        .setPositiveButton("去评分", new AboutRateClickListener(this))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.about_us:
                startActivity(new Intent(this, WebAboutActivity.class));
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        startActivity(new Intent(this, GrayTestActivity.class));
        // Returning true consumes the long press.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so that a dialog still showing does not outlive the activity's
        // window.
        dismissProgress();
        super.onDestroy();
    }
}
