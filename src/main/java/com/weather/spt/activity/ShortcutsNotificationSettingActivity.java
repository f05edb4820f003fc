/*
 * Builds one alert setting for one area and sends it to the server, or hands the area on to
 * AlertTypeActivity for types with their own levels. onCreate fills currentArea from the intent
 * extras and adds one check box per type name. The boxes keep selectedItems in step through
 * onCheckedChanged, and the submit branch of onClick turns that list into WeatherBeans. After
 * AlertTypeActivity reports a save, requestWarningSettings(1) sets this screen's result before
 * WarningSettingCallback takes over.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.api.AlarmSettingApi;
import com.weather.spt.bean.WarningInformationAdd;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds the area picked in the area pickers (mode 2222: extras "areaCode", "areaName") to the
 * alerts, with the alert types chosen here (all of them with "select all"), each from the lowest
 * level; "custom" opens AlertTypeActivity for types with their own levels.
 */
public class ShortcutsNotificationSettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    View loadingView;
    WarningInformationAdd currentArea;
    TextView selectAllText;
    /**
     * Type names in the order their boxes were checked, each listed at most once; onClick reads it
     * for both select-all and submit.
     */
    List<String> selectedItems = new ArrayList<>();

    /**
     * One box per entry of DeviceUtils.getAllTypeNames(), in that order; each box's text is the
     * type name that goes into selectedItems.
     */
    private List<CheckBox> typeChecks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcuts_notification_setting);
        currentArea = new WarningInformationAdd();
        currentArea.setApp_type(2);
        // A missing "areaCode" extra gives 0, so the area code is then sent as "0".
        currentArea.setArea_code(String.valueOf(getIntent().getIntExtra("areaCode", 0)));
        currentArea.setArea_name(getIntent().getStringExtra("areaName"));
        currentArea.setClient_id(DeviceUtils.getClientId(this));

        loadingView = findViewById(R.id.shortcuts_loading);
        selectAllText = findViewById(R.id.shortcuts_select_all_text);
        ((TextView) findViewById(R.id.shortcuts_area_name)).setText(currentArea.getArea_name());
        CheckBox selectAll = findViewById(R.id.shortcuts_select_all);
        selectAll.setOnCheckedChangeListener(new ShortcutsSelectAllListener(this));
        // Runs after the select-all listener, so the type boxes show its choice.
        selectAll.setOnClickListener(this);
        findViewById(R.id.shortcuts_custom).setOnClickListener(this);
        findViewById(R.id.shortcuts_submit).setOnClickListener(this);

        LinearLayout typesView = findViewById(R.id.shortcuts_types);
        for (String type : DeviceUtils.getAllTypeNames()) {
            CheckBox check = new CheckBox(this);
            check.setText(type);
            check.setOnCheckedChangeListener(this);
            typesView.addView(check);
            typeChecks.add(check);
        }
        // The dialog appears only when at least one permission checked under 1292 is denied;
        // confirm goes to ShortcutsPermissionRequestListener and cancel to
        // ShortcutsFinishDialogListener.
        if (DeviceUtils.getDeniedPermissions(this, 1292).size() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.notification_permission_tip)
                    .setPositiveButton(R.string.confirm, new ShortcutsPermissionRequestListener(this))
                    .setNegativeButton(R.string.cancel, new ShortcutsFinishDialogListener(this))
                    .show();
        }
    }

    boolean containsItem(String item) {
        return selectedItems.contains(item);
    }

    /**
     * One type box: adds or drops its type.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String type = button.getText().toString();
        // The contains check keeps a type from being listed twice; unchecking removes its first
        // occurrence and does nothing when the type is absent.
        if (isChecked && !containsItem(type)) {
            selectedItems.add(type);
        } else if (!isChecked) {
            selectedItems.remove(type);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.shortcuts_select_all) {
            // Copied first: unchecking a box drops its type from selectedItems.
            List<String> selected = new ArrayList<>(selectedItems);
            for (CheckBox check : typeChecks) {
                // Each box ends up checked exactly when its type was in the copy; setChecked calls
                // back into onCheckedChanged only for boxes whose state actually changes.
                check.setChecked(selected.contains(check.getText().toString()));
            }
        } else if (view.getId() == R.id.shortcuts_custom) {
            Intent intent = new Intent(this, AlertTypeActivity.class);
            intent.putExtra("areaCode", getIntent().getIntExtra("areaCode", 0));
            intent.putExtra("areaName", currentArea.getArea_name());
            startActivityForResult(intent, 2201);
        } else if (selectedItems.size() == 0) {
            Toast.makeText(this, "请选择预警类型", Toast.LENGTH_SHORT).show();
        } else {
            // For example, with two types checked the list gets two entries, each at level "1"; it
            // replaces any weather list currentArea held before.
            List<WarningInformationAdd.WeatherBean> weather = new ArrayList<>();
            for (String type : selectedItems) {
                WarningInformationAdd.WeatherBean setting = new WarningInformationAdd.WeatherBean();
                setting.setWeather_type(type);
                setting.setWeather_level("1");
                weather.add(setting);
            }
            currentArea.setWeather(weather);
            loadingView.setVisibility(View.VISIBLE);
            // The server gets a one-element list holding only this area, under the stored
            // "userId".
            api().addAlarmSettings(PrefsUtil.getString("userId", this), Collections.singletonList(currentArea))
                    .enqueue(new ShortcutsAreaAddCallback(this));
        }
    }

    /**
     * AlertTypeActivity added the area (2202): reload the settings and close.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2201 answered with result code 2202 starts the reload; any other result
        // leaves this screen open.
        if (requestCode == 2201 && resultCode == 2202) {
            requestWarningSettings(1);
        }
    }

    /**
     * Creates the service interface from RetrofitClients' Gson client on each call.
     */
    private static AlarmSettingApi api() {
        return RetrofitClients.getGsonRetrofit().create(AlarmSettingApi.class);
    }

    /**
     * Reloads the settings into GlobalCache.warningQuery; mode 1 (after the area was added) closes
     * the screen afterwards and answers the pickers with the "requestCode" they passed, so that
     * they close too.
     */
    void requestWarningSettings(int mode) {
        if (mode == 1) {
            // The result code is the caller's own "requestCode" extra, or RESULT_CANCELED when
            // absent; it is set before the reload starts, so it is already in place whenever this
            // screen finishes.
            setResult(getIntent().getIntExtra("requestCode", RESULT_CANCELED));
        }
        showProgress(getString(R.string.alert_settings_loading));
        api().queryAlarmSetting(PrefsUtil.getString("userId", this), DeviceUtils.getClientId(this))
                .enqueue(new WarningSettingCallback(this, mode));
    }

    /**
     * Of the arguments only message is shown; retry goes to ShortcutsRefreshDialogListener, exit
     * to ShortcutsFinishDialogListener and the neutral cancel to ShortcutsDismissDialogListener.
     */
    void showRetryDialog(int kind, String message, int position, int id, int status) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.alert_settings_retry, new ShortcutsRefreshDialogListener(this))
                .setNegativeButton(R.string.alert_settings_exit, new ShortcutsFinishDialogListener(this))
                .setNeutralButton(R.string.cancel, new ShortcutsDismissDialogListener(this))
                .show();
    }
}
