/*
 * Lets the user build a list of "type-level" alert entries for one area and send them to the
 * alarm-settings API. Ten radio buttons carry type names for the codes 10 to 100, and
 * AlertTypeCheckListener receives each button's index. Each of the four level buttons gets an
 * AlertTypeAddListener with its index. The entries live in alertItems, which alertAdapter shows,
 * and AlertTypeRemoveListener handles taps on the list. Submit turns every entry into a
 * WeatherBean and posts them for the user id stored in prefs, and AddAlertCallback receives the
 * reply.
 */
package com.weather.spt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Adds alert items ("type-level预警") for one area (extras "areaCode" and "areaName"): a type,
 * then a level, adds an item; tapping an item removes it. "Submit" saves them and returns 2202.
 */
public class AlertTypeActivity extends BaseActivity implements View.OnClickListener {
    String selectedType;
    String selectedLevel;
    /**
     * Index i holds type code (i + 1) * 10, so index 0 is code 10 and index 9 is code 100.
     */
    RadioButton[] typeButtons = new RadioButton[10];
    Button[] levelButtons = new Button[4];
    /**
     * Holds "type-level" strings. alertAdapter wraps this same list, so a change appears on screen
     * only after notifyDataSetChanged is called on the adapter.
     */
    List<String> alertItems = new ArrayList<>();
    ArrayAdapter<String> alertAdapter;
    RadioGroup firstTypeGroup;
    RadioGroup secondTypeGroup;
    RadioGroup thirdTypeGroup;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_type);
        firstTypeGroup = findViewById(R.id.alert_type_first_group);
        secondTypeGroup = findViewById(R.id.alert_type_second_group);
        thirdTypeGroup = findViewById(R.id.alert_type_third_group);
        loadingView = findViewById(R.id.alert_type_loading);
        findViewById(R.id.alert_type_submit).setOnClickListener(this);

        int[] typeIds = {R.id.alert_type_button0, R.id.alert_type_button1, R.id.alert_type_button2, R.id.alert_type_button3,
                R.id.alert_type_button4, R.id.alert_type_button5, R.id.alert_type_button6, R.id.alert_type_button7,
                R.id.alert_type_button8, R.id.alert_type_button9};
        for (int i = 0; i < typeButtons.length; i++) {
            typeButtons[i] = findViewById(typeIds[i]);
            // For example, i = 0 gives typeName(10) and i = 9 gives typeName(100).
            typeButtons[i].setText(DeviceUtils.typeName((i + 1) * 10));
            typeButtons[i].setOnClickListener(new AlertTypeCheckListener(this, i));
        }
        int[] levelIds = {R.id.alert_level_button0, R.id.alert_level_button1, R.id.alert_level_button2, R.id.alert_level_button3};
        for (int i = 0; i < levelButtons.length; i++) {
            levelButtons[i] = findViewById(levelIds[i]);
            levelButtons[i].setOnClickListener(new AlertTypeAddListener(this, i));
        }

        alertAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, alertItems);
        ListView listView = findViewById(R.id.alert_type_list);
        listView.setAdapter(alertAdapter);
        listView.setOnItemClickListener(new AlertTypeRemoveListener(this));
    }

    /**
     * Compares the whole "type-level" string exactly.
     */
    boolean containsAlert(String alertItem) {
        return alertItems.contains(alertItem);
    }

    /**
     * Submit: every item becomes a type with the number of its level.
     */
    @Override
    public void onClick(View view) {
        // With nothing added, a toast is shown and no request is made.
        if (alertItems.size() == 0) {
            Toast.makeText(this, "请先添加预警类型", Toast.LENGTH_SHORT).show();
            return;
        }
        List<WarningInformationAdd.WeatherBean> weather = new ArrayList<>();
        for (String alertItem : alertItems) {
            // Limit 2 splits at the first hyphen only, so "暴雨-橙色预警" gives type "暴雨" and level
            // "橙色预警", and any later hyphens stay in the level.
            String[] parts = alertItem.split("-", 2);
            WarningInformationAdd.WeatherBean setting = new WarningInformationAdd.WeatherBean();
            setting.setWeather_type(parts[0]);
            // DeviceUtils.levelOf turns the level title into its number, which is sent as text.
            setting.setWeather_level(String.valueOf(DeviceUtils.levelOf(parts[1])));
            weather.add(setting);
        }
        WarningInformationAdd add = new WarningInformationAdd();
        add.setApp_type(2);
        // The area code arrives as an int extra and is 0 when missing; it is sent as a string.
        add.setArea_code(String.valueOf(getIntent().getIntExtra("areaCode", 0)));
        add.setArea_name(getIntent().getStringExtra("areaName"));
        add.setClient_id(DeviceUtils.getClientId(this));
        add.setWeather(weather);
        loadingView.setVisibility(View.VISIBLE);
        // The whole area goes as one settings object in a singleton list.
        RetrofitClients.getGsonRetrofit().create(AlarmSettingApi.class)
                .addAlarmSettings(PrefsUtil.getString("userId", this), Collections.singletonList(add))
                .enqueue(new AddAlertCallback(this));
    }
}
