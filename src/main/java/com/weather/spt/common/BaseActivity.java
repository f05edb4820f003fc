/*
 * Gives each screen the application context and one progress dialog, which showProgress creates
 * once and reuses and dismissProgress hides.
 */
package com.weather.spt.common;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.view.RoundProgressDialog;

/**
 * Base of the app's screens: the application context and one progress dialog per screen.
 */
public class BaseActivity extends AppCompatActivity {
    private RoundProgressDialog progressDialog;

    public Context getAppContext() {
        return getApplicationContext();
    }

    public void showProgress(String message) {
        // Created on the first call and kept, so later calls only change the message of the same
        // dialog.
        if (progressDialog == null) {
            progressDialog = new RoundProgressDialog(this, R.style.RoundProgressDialog);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing before the first showProgress or when the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
