/*
 * Reads a TidalBean from the intent, hands it to the layout's TidalView and wires the close
 * button.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.TidalBean;
import com.weather.spt.view.TidalView;

/**
 * Dialog-style screen showing the tide table of the TidalBean passed as extra "tidal".
 */
public class TidaDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tida_dialog);

        TidalBean tidal = (TidalBean) getIntent().getSerializableExtra("tidal");
        // Without the extra the TidalView gets no data at all.
        if (tidal != null) {
            ((TidalView) findViewById(R.id.tida_tidal_view)).setTidalData(tidal);
        }
        // The close button's listener receives this activity.
        findViewById(R.id.tida_close).setOnClickListener(new TidaDialogCloseListener(this));
    }
}
