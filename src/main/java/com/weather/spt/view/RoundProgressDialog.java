/*
 * Progress dialog with a custom layout whose window wraps its content. Neither the back key nor a
 * touch outside can cancel it.
 */
package com.weather.spt.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import co.xsfdhtrn.tnmyteng.R;

public class RoundProgressDialog extends ProgressDialog {

    public RoundProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    private void initDialog(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.round_progress_dialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout and window size are applied when the dialog is
        // first created, which the first show() triggers.
        initDialog(getContext());
    }

    @Override
    public void show() {
        super.show();
    }
}
