/*
 * Edits which alert types, with which level, one area has, then saves them to the alarm-settings
 * API. Each type code from 10 to 100 has a row of check box, icon and text; typeCheck and
 * showLevel map a code to the index type / 10 - 1. onCreate checks rows and fills alertSettings
 * from the "cityAlert" extra while listenCheckChanges is still false. Checking a row by hand is
 * reverted and opens the row's level menu (AlertTypeMenuListener), while unchecking drops the type
 * from alertSettings. Save posts alertSettings through SaveAlertCallback; querySettings reloads
 * through AlertTypeQueryCallback, and showRetryDialog offers retry, exit or cancel.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.api.AlarmSettingApi;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.WarningInformationAdd;
import com.weather.spt.bean.WarningInformationQuery;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.AreaUtils;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The alert types of one area: ten rows (type codes 10 to 100), each checked when the area has
 * that type, with the chosen level's icon and title. Tapping a row picks its level from a menu;
 * unchecking a row drops the type. "Save" sends the area's types to the server.
 */
public class AlertTypeSetActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Indexed by DeviceUtils.levelOf's result; index 0 is the icon for no level, which
     * onCheckedChanged shows on an unchecked row. A level above 4 would overrun this array.
     */
    private static final int[] LEVEL_ICONS = {R.drawable.alert_level_0, R.drawable.alert_level_1,
            R.drawable.alert_level_2, R.drawable.alert_level_3, R.drawable.alert_level_4};

    CheckBox type10Check, type20Check, type30Check, type40Check, type50Check, type60Check, type70Check, type80Check, type90Check, type100Check;
    ImageView type10Icon, type20Icon, type30Icon, type40Icon, type50Icon, type60Icon, type70Icon, type80Icon, type90Icon, type100Icon;
    TextView type10Text, type20Text, type30Text, type40Text, type50Text, type60Text, type70Text, type80Text, type90Text, type100Text;
    /**
     * False while onCreate sets up the rows and while onCheckedChanged reverts a check, so these
     * programmatic setChecked calls do not count as user actions.
     */
    boolean listenCheckChanges;
    /**
     * What Save sends: one entry per type name, with its level number as text.
     */
    List<WarningInformationAdd.WeatherBean> alertSettings = new ArrayList<>();

    private int areaCode;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_type_set);
        areaCode = getIntent().getIntExtra("areaCode", 0);
        titleText = findViewById(R.id.alert_type_set_title);
        findViewById(R.id.alert_type_set_save).setOnClickListener(this);

        type10Check = findViewById(R.id.type10_check);
        type20Check = findViewById(R.id.type20_check);
        type30Check = findViewById(R.id.type30_check);
        type40Check = findViewById(R.id.type40_check);
        type50Check = findViewById(R.id.type50_check);
        type60Check = findViewById(R.id.type60_check);
        type70Check = findViewById(R.id.type70_check);
        type80Check = findViewById(R.id.type80_check);
        type90Check = findViewById(R.id.type90_check);
        type100Check = findViewById(R.id.type100_check);
        type10Icon = findViewById(R.id.type10_icon);
        type20Icon = findViewById(R.id.type20_icon);
        type30Icon = findViewById(R.id.type30_icon);
        type40Icon = findViewById(R.id.type40_icon);
        type50Icon = findViewById(R.id.type50_icon);
        type60Icon = findViewById(R.id.type60_icon);
        type70Icon = findViewById(R.id.type70_icon);
        type80Icon = findViewById(R.id.type80_icon);
        type90Icon = findViewById(R.id.type90_icon);
        type100Icon = findViewById(R.id.type100_icon);
        type10Text = findViewById(R.id.type10_text);
        type20Text = findViewById(R.id.type20_text);
        type30Text = findViewById(R.id.type30_text);
        type40Text = findViewById(R.id.type40_text);
        type50Text = findViewById(R.id.type50_text);
        type60Text = findViewById(R.id.type60_text);
        type70Text = findViewById(R.id.type70_text);
        type80Text = findViewById(R.id.type80_text);
        type90Text = findViewById(R.id.type90_text);
        type100Text = findViewById(R.id.type100_text);

        // The check box and its parent row must carry the type code as a string tag, because
        // onClick and onCheckedChanged parse the tag.
        for (int type = 10; type <= 100; type += 10) {
            typeCheck(type).setText(DeviceUtils.typeName(type));
            typeCheck(type).setOnCheckedChangeListener(this);
            ((View) typeCheck(type).getParent()).setOnClickListener(this);
        }
        // "type-level title" entries, e.g. "暴雨-橙色预警"
        List<String> cityAlert = getIntent().getStringArrayListExtra("cityAlert");
        // A missing extra skips the loop and leaves every row unchecked.
        for (int i = 0; cityAlert != null && i < cityAlert.size(); i++) {
            String[] parts = cityAlert.get(i).split("-", 2);
            int type = typeCode(parts[0]);
            // An unknown type name (code 0) or an entry without a hyphen is skipped. setChecked
            // does not open a menu here because listenCheckChanges is still false.
            if (type > 0 && parts.length == 2) {
                typeCheck(type).setChecked(true);
                showLevel(type, DeviceUtils.levelOf(parts[1]), parts[1]);
                WarningInformationAdd.WeatherBean setting = new WarningInformationAdd.WeatherBean();
                setting.setWeather_type(parts[0]);
                setting.setWeather_level(String.valueOf(DeviceUtils.levelOf(parts[1])));
                alertSettings.add(setting);
            }
        }
        listenCheckChanges = true;
    }

    /**
     * A linear search over the ten names; 0 means no match and is never a valid code, since the
     * search starts at 10.
     */
    private static int typeCode(String name) {
        for (int type = 10; type <= 100; type += 10) {
            if (DeviceUtils.typeName(type).equals(name)) {
                return type;
            }
        }
        return 0;
    }

    private CheckBox typeCheck(int type) {
        CheckBox[] checks = {type10Check, type20Check, type30Check, type40Check, type50Check, type60Check, type70Check, type80Check, type90Check, type100Check};
        // Type 10 gives index 0 and type 100 gives index 9.
        return checks[type / 10 - 1];
    }

    private void showLevel(int type, int level, String title) {
        ImageView[] icons = {type10Icon, type20Icon, type30Icon, type40Icon, type50Icon, type60Icon, type70Icon, type80Icon, type90Icon, type100Icon};
        TextView[] texts = {type10Text, type20Text, type30Text, type40Text, type50Text, type60Text, type70Text, type80Text, type90Text, type100Text};
        icons[type / 10 - 1].setImageResource(LEVEL_ICONS[level]);
        texts[type / 10 - 1].setText(title);
    }

    /**
     * Puts the type after the screen title, for example "<title> - 暴雨".
     */
    void setCurrentType(String type) {
        titleText.setText(getString(R.string.alert_type_set_title) + " - " + type);
    }

    /**
     * A row tap, or the save button.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.alert_type_set_save) {
            saveSettings();
            return;
        }
        // Only rows reach this point, so the tag must hold the row's type code.
        int type = Integer.parseInt((String) view.getTag());
        PopupMenu menu = new PopupMenu(this, view);
        menu.inflate(R.menu.alert_level);
        // The chosen level is handled by AlertTypeMenuListener, which receives the type code.
        menu.setOnMenuItemClickListener(new AlertTypeMenuListener(this, type));
        menu.show();
    }

    /**
     * Unchecking a row drops its type; checking one asks for the level first, and the menu's
     * choice checks it.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!listenCheckChanges) {
            return;
        }
        int type = Integer.parseInt((String) button.getTag());
        if (isChecked) {
            // The check is undone with the guard off, so this setChecked does not re-enter the
            // method. The row's menu then opens as if the row were tapped, so a row ends up
            // checked only through a level choice.
            listenCheckChanges = false;
            button.setChecked(false);
            listenCheckChanges = true;
            onClick((View) button.getParent());
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException, and every entry
        // with this type name is removed, duplicates included.
        Iterator<WarningInformationAdd.WeatherBean> it = alertSettings.iterator();
        while (it.hasNext()) {
            if (DeviceUtils.typeName(type).equals(it.next().getWeather_type())) {
                it.remove();
            }
        }
        // The row goes back to the level-0 icon and the "none" text.
        showLevel(type, 0, getString(R.string.alert_type_set_none));
    }

    private static AlarmSettingApi api() {
        return RetrofitClients.getGsonRetrofit().create(AlarmSettingApi.class);
    }

    /**
     * alertSettings itself is sent, not a copy.
     */
    private void saveSettings() {
        WarningInformationAdd add = new WarningInformationAdd();
        add.setApp_type(2);
        add.setArea_code(String.valueOf(areaCode));
        add.setClient_id(DeviceUtils.getClientId(this));
        add.setWeather(alertSettings);
        // The name from AreaUtils is replaced by the cached name of any query entry with the same
        // area code; when several entries match, the last one wins.
        add.setArea_name(AreaUtils.getAreaName(this, areaCode));
        // With no cached query, list is null and the loop does not run.
        List<WarningInformationQuery.ListBean> list = GlobalCache.warningQuery == null ? null : GlobalCache.warningQuery.getList();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (add.getArea_code().equals(list.get(i).getArea_code())) {
                add.setArea_name(list.get(i).getArea_name());
            }
        }
        // No progress here: a failed save is silent, and only the reload that follows a save dismisses it.
        api().addAlarmSettings(PrefsUtil.getString("userId", this), Collections.singletonList(add))
                .enqueue(new SaveAlertCallback(this));
    }

    /**
     * Reloads the settings into GlobalCache.warningQuery, which the settings screen shows on return.
     */
    void querySettings() {
        // querySettings shows this progress dialog before the request.
        showProgress(getString(R.string.alert_settings_loading));
        api().queryAlarmSetting(PrefsUtil.getString("userId", this), DeviceUtils.getClientId(this))
                .enqueue(new AlertTypeQueryCallback(this));
    }

    /**
     * Retry goes to RetryDialogListener, exit to FinishDialogListener, and the neutral cancel to
     * AlertTypeSetDismissListener.
     */
    void showRetryDialog(int kind, String message, int position, int id, int status) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.alert_settings_retry, new RetryDialogListener(this))
                .setNegativeButton(R.string.alert_settings_exit, new FinishDialogListener(this))
                .setNeutralButton(R.string.cancel, new AlertTypeSetDismissListener(this))
                .show();
    }
}
