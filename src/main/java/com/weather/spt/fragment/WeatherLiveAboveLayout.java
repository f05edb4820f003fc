/*
 * Shows the live-weather header of the home screen. The layout holds the temperature, weather
 * text, forecast, humidity, wind, pressure, sunrise and sunset, an AQI icon, the update time and
 * two rows of seven warning icons. setWeatherData is the entry point: it stores the event's Area
 * first, fills each view from the event's Bundle, and then calls setAlerts. setAlerts rebuilds
 * alertInfos from the WeatherBean and tags each shown icon with its group key. A tap on an icon
 * reads that tag back, collects the matching alerts, posts a usage log built by createLogBean and
 * opens either a web guide or the alert detail screen.
 */
package com.weather.spt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weather.spt.activity.AlertInfoDetailActivity;
import com.weather.spt.activity.CommWebViewActivity;
import com.weather.spt.bean.AlertInfo;
import com.weather.spt.bean.LogsBean;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;
import com.weather.spt.event.AreaBundleEvent;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.push.TimeUtils;
import com.weather.spt.push.WeatherIcons;
import com.weather.spt.service.PostLogService;
import com.weather.spt.view.WeatherTypefacedTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener of all fourteen warning icons, so onClick tells them
 * apart only by view id and tag.
 */
public class WeatherLiveAboveLayout extends FrameLayout implements View.OnClickListener{
    private TextView temperatureView;
    private TextView weatherView;
    private TextView forecastView;
    private TextView aqiView;
    private ImageView aqiIconView;
    private TextView temperatureDecimalView;
    private WeatherTypefacedTextView humidityView;
    private WeatherTypefacedTextView windView;
    private WeatherTypefacedTextView windNameView;
    private WeatherTypefacedTextView airPressureView;
    private WeatherTypefacedTextView sunriseView;
    private WeatherTypefacedTextView sunsetView;
    /**
     * Seven slots each, filled by initViews in layout order. Warnings whose alerttype is "2" go to
     * alertIcons; all others go to emergencyIcons.
     */
    private ImageView[] alertIcons;
    private ImageView[] emergencyIcons;
    private TextView updateTimeView;
    /**
     * Every warning kept by the last setAlerts call, including those whose group got no icon;
     * onClick filters this list by group key.
     */
    List<AlertInfo> alertInfos;
    List<List<AlertInfo>> alertGroups;
    /**
     * Set by setWeatherData before it calls setAlerts; setAlerts reads its name and onClick reads
     * its area code.
     */
    Area area;
    View rootView;
    private Context context;


    public WeatherLiveAboveLayout(@NonNull Context context) {
        this(context ,null);
    }

    public WeatherLiveAboveLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so the views are inflated and looked up before any data call.
     */
    public WeatherLiveAboveLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        initViews(layoutInflater);
    }
    /**
     * Resets the previous result first by clearing both lists and hiding all fourteen icons, so
     * warnings absent from the new data disappear. Only the first row's warning list is read.
     */
    private void setAlerts(WeatherBean weatherBean) {
        //隐藏警报信息
        alertGroups.clear();
        alertInfos.clear();
        for (ImageView icon : alertIcons) {
            icon.setVisibility(View.GONE);
        }
        for (ImageView icon : emergencyIcons) {
            icon.setVisibility(View.GONE);
        }
        List<WeatherBean.RowsBean.YjrowsBean> yjrows = weatherBean.getRows().get(0).getYjrows();
        List<String> groupNames = new ArrayList<>();
        int alertIndex = 0;
        int emergencyAlertIndex = 0;

        for (WeatherBean.RowsBean.YjrowsBean yjrow : yjrows) {
            // Warnings whose severity name is "解除" and those of category "11B44" are skipped
            // entirely, so they enter neither alertInfos nor an icon.
            if (yjrow.getYjseverity_cnname().equals("解除") || yjrow.getCategory().equals("11B44")) {
                continue;
            }
            AlertInfo alertInfo = new AlertInfo();
            alertInfo.setAreaName(area.getName());
            alertInfo.setTitle(yjrow.getYjtitle());
            alertInfo.setPublishDate(yjrow.getPublishdate());
            alertInfo.setPublisher(yjrow.getSender_cnname());
            alertInfo.setIcon(yjrow.getYjicon());
            alertInfo.setAlertType(yjrow.getYjseverity());
            alertInfo.setContent(yjrow.getContent());
            alertInfo.setCategory(yjrow.getCategory());
            alertInfo.setAreaCode(yjrow.getAreacode());
            alertInfos.add(alertInfo);
            // The group key is the alert type followed by the category; for example, type "3" and
            // category "11B09" give "311B09". Warnings that share a key share one icon and are
            // opened together.
            String group = alertInfo.getAlertType() + alertInfo.getCategory();
            // Only the first warning of each group claims an icon; later warnings in the group are
            // just added to alertInfos.
            if (!groupNames.contains(group)) {
                groupNames.add(group);
                ImageView alertIcon;
                if ("2".equals(yjrow.getAlerttype())) {
                    // Once all seven slots of a row are used, a further new group of that kind
                    // gets no icon. Its key is already recorded in groupNames, so later members of
                    // that group do not retry, but all of them stay in alertInfos.
                    if (alertIndex > alertIcons.length - 1) {
                        continue;
                    }
                    alertIcon = alertIcons[alertIndex];
                    alertIndex++;
                } else {
                    if (emergencyAlertIndex > emergencyIcons.length - 1) {
                        Log.e("WeatherLiveAboveLayout", "setAlertMessage: 应急数据太多，会丢掉部分应急数据！");
                        continue;
                    }
                    alertIcon = emergencyIcons[emergencyAlertIndex];
                    emergencyAlertIndex++;
                }
                alertIcon.setVisibility(View.VISIBLE);
                // Stores the group key under the view's own id as the tag key; onClick reads it
                // back with the same key.
                alertIcon.setTag(alertIcon.getId(), group);
                // Glide.with(this) ties the request to this view's host, and the icon image loads
                // asynchronously into the slot.
                Glide.with(this).load(yjrow.getYjicon()).into(alertIcon);
            }
        }

    }

    /**
     * Runs from the constructor. The lists must exist before the first setAlerts call, which
     * clears them.
     */
    public View initViews(LayoutInflater layoutInflater) {
        alertInfos = new ArrayList<>();
        alertGroups = new ArrayList<>();
        // With a parent given, inflate attaches the layout to this FrameLayout and returns that
        // parent, so rootView is this view itself.
        rootView = layoutInflater.inflate(R.layout.fragment_home_above_weatherlive, this);

        temperatureView = rootView.findViewById(R.id.home_temperature);
        weatherView = rootView.findViewById(R.id.home_weather);
        forecastView = rootView.findViewById(R.id.run_focecast_text1);
        aqiView = rootView.findViewById(R.id.home_aqi);
        aqiIconView = rootView.findViewById(R.id.img_home_aqi);
        temperatureDecimalView = rootView.findViewById(R.id.home_temperature_decimal);

        humidityView = rootView.findViewById(R.id.home_humidity);
        windView = rootView.findViewById(R.id.home_wind);
        windNameView = rootView.findViewById(R.id.home_windName);
        airPressureView = rootView.findViewById(R.id.home_air_pressure);
        sunriseView = rootView.findViewById(R.id.sunrise_time);
        sunsetView = rootView.findViewById(R.id.sunset_time);

        int[] alertIconIds = new int[]{
                R.id.alert_icon1, R.id.alert_icon2, R.id.alert_icon3, R.id.alert_icon4, R.id.alert_icon5, R.id.alert_icon6, R.id.alert_icon7
        };
        alertIcons = new ImageView[alertIconIds.length];
        for (int i = 0; i < alertIconIds.length; i++) {
            alertIcons[i] = rootView.findViewById(alertIconIds[i]);
            // All icons share this layout's onClick.
            alertIcons[i].setOnClickListener(this);
        }

        int[] emergencyIconIds = new int[]{
                R.id.emergency_icon1, R.id.emergency_icon2, R.id.emergency_icon3, R.id.emergency_icon4, R.id.emergency_icon5, R.id.emergency_icon6, R.id.emergency_icon7
        };
        emergencyIcons = new ImageView[emergencyIconIds.length];
        for (int i = 0; i < emergencyIconIds.length; i++) {
            emergencyIcons[i] = rootView.findViewById(emergencyIconIds[i]);
            emergencyIcons[i].setOnClickListener(this);
        }
        updateTimeView = rootView.findViewById(R.id.update_time);
        return rootView;
    }
    /**
     * Builds a page-view log entry with the device id, the stored mobile and user id, and the
     * given page and warnType. When the "last_area" preference holds Area JSON, it also adds that
     * area's latitude, longitude and numeric area code.
     */
    public LogsBean createLogBean(String page,String warnType) {
        LogsBean logClick = new LogsBean();
        logClick.setDevID(DeviceUtils.getDeviceId(context));
        logClick.setMobile(PrefsUtil.getString("mobile", context));
        logClick.setUserID(PrefsUtil.getString("userId", context));
        logClick.setEventType("pv");
        logClick.setPage(page);
        logClick.setWarnType(warnType);
        String lastArea = PrefsUtil.getString("last_area", context);


        try {
            // An empty value, or one containing "Unknown", leaves the location fields unset.
            if (!TextUtils.isEmpty(lastArea) && !lastArea.contains("Unknown")) {
                Gson gson = new Gson();
                Area area = gson.fromJson(lastArea, Area.class);
                logClick.setLat(Double.parseDouble(area.getLat()));
                logClick.setLng(Double.parseDouble(area.getLng()));
                logClick.setAreaNum(Integer.valueOf(area.getAreaCode()));
            }
        } catch (Exception e) {
            Log.i("WeatherLiveAboveLayout", " error = " + e.getLocalizedMessage());
            // Any failure while parsing the JSON or the numbers replaces the whole entry with a
            // blank LogsBean, so the device, user, page and warnType fields are lost along with
            // the location.
            logClick = new LogsBean();
        }
        return logClick;
    }

    /**
     * Bundle keys are used as spelled, including "teramlNumber" and "wearthermessage". A missing
     * weather or forecast string leaves the old text in place; other missing values show "N/A".
     */
    public void setWeatherData(AreaBundleEvent areaBundleEvent) {
        Bundle bundle = areaBundleEvent.getBundle();
        WeatherBean weatherBean = areaBundleEvent.getWeatherBean();

        area = areaBundleEvent.getArea();
        if (bundle.getString("teramlNumber") != null) {
            float temperature = Float.parseFloat(bundle.getString("teramlNumber"));
            // The cast truncates toward zero and the fraction is shown separately. For example,
            // "23.7" gives "23" and ".7", and "-0.5" gives "-0" and ".5", keeping the sign.
            temperatureView.setText((temperature < 0 && temperature > -1 ? "-" : "") + (int) temperature);
            // The fraction is copied as text, not rounded: "23.75" shows ".75", and a value
            // without a dot shows ".0".
            if (bundle.getString("teramlNumber").contains(".")) {
                temperatureDecimalView.setText("." + bundle.getString("teramlNumber").split("\\.")[1]);
            } else {
                temperatureDecimalView.setText(".0");
            }

        } else {
            // Only the integer view changes here; the decimal view keeps whatever it showed
            // before.
            temperatureView.setText("N/A");
        }
        if (bundle.getString("wearthermessage") != null)
            weatherView.setText(bundle.getString("wearthermessage"));
        if (bundle.getString("focecastMessage") != null)
            forecastView.setText(bundle.getString("focecastMessage"));
        // Bundle.getInt returns 0 for a missing key, so an absent humidity reaches isInvalidValue
        // as 0; airPressure is read the same way.
        if (DeviceUtils.isInvalidValue(bundle.getInt("humidity"))) {
            humidityView.setText("N/A" + "%");
        } else {
            humidityView.setText(String.valueOf(bundle.getInt("humidity")) + "%");
        }
        if (DeviceUtils.isEmptyValue(bundle.getString("wind"))) {
            windView.setText("N/A");
        } else {
            windView.setText(bundle.getString("wind"));

        }
        if (DeviceUtils.isInvalidValue(bundle.getInt("airPressure"))) {
            airPressureView.setText("N/A" + "hPa");
        } else {
            airPressureView.setText(bundle.getInt("airPressure") + "hPa");
        }

        if (bundle.getString("srt") != null) {

            sunriseView.setText(TimeUtils.formatTime(bundle.getString("srt")));
         }else{
            sunriseView.setText("N/A");
        }
        if (bundle.getString("sst") != null) {
            sunsetView.setText(TimeUtils.formatTime(bundle.getString("sst")));}
        else {
            sunsetView.setText("N/A");
        }

        // The AQI icon depends only on the message text. With no message the icon is hidden rather
        // than left stale.
        if (bundle.getString("aqiMessage") != null) {
            aqiIconView.setVisibility(VISIBLE);
            int resources = WeatherIcons.getAqiIcon(bundle.getString("aqiMessage"));
            aqiIconView.setImageResource(resources);
        }
        else{
            aqiIconView.setVisibility(GONE);
        }

        // Runs after area was set at the top of this method, so each warning can take the area
        // name.
        setAlerts(weatherBean);

        //更新时间
        if (!bundle.getString("updateTime").equals("")) {
            updateTimeView.setText("[" + bundle.getString("updateTime") + "更新]");
        } else {
            updateTimeView.setText("[" +"N/A"+ "更新]");
        }

    }

    /**
     * All fourteen icon ids are handled the same way, because the group key in each icon's tag,
     * not its position, selects the warnings.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_icon1:
            case R.id.alert_icon2:
            case R.id.alert_icon3:
            case R.id.alert_icon4:
            case R.id.alert_icon5:
            case R.id.alert_icon6:
            case R.id.alert_icon7:
            case R.id.emergency_icon1:
            case R.id.emergency_icon2:
            case R.id.emergency_icon3:
            case R.id.emergency_icon4:
            case R.id.emergency_icon5:
            case R.id.emergency_icon6:
            case R.id.emergency_icon7:
                List<AlertInfo> selectedAlerts = new ArrayList<>();
                String selectedAlertTag = (String) v.getTag(v.getId());
                // Gathers every warning with the tapped key, so one icon opens all warnings of
                // that type and category; for example, two "311B09" warnings open together.
                for (AlertInfo alertInfo : alertInfos) {
                    if (selectedAlertTag.equals(alertInfo.getAlertType() + alertInfo.getCategory())) {
                        selectedAlerts.add(alertInfo);
                    }
                }
                //统计
                PostLogService.postLog(context, createLogBean("app.warningInfo", selectedAlerts.get(0).getAreaCode() ));

                // A key ending in "11B44" opens a web guide built from the first matching warning;
                // any other key opens the detail screen with the whole matching list.
                if (selectedAlertTag.endsWith("11B44") && selectedAlerts.size() > 0) {
                    //停课信号
                    AlertInfo noSchoolAlert = selectedAlerts.get(0);
                    // isWillStop is false only when the alert type is "6". stopSignal joins the
                    // category and the type, so "11B44" and "6" give "11B44_6".
                    boolean isWillStop = !"6".equals(noSchoolAlert.getAlertType());
                    String stopSignal = noSchoolAlert.getCategory() + "_" + noSchoolAlert.getAlertType();
                    // The format string ApiUrls.noschoolGuideUrl receives the area code, the stop
                    // signal and the boolean, in that order.
                    String noschoolGuideUrl = String.format(ApiUrls.noschoolGuideUrl, area.getAreaCode(), stopSignal, isWillStop);
                    CommWebViewActivity.start(context, "停课信号", noschoolGuideUrl);
                } else {
                    Intent intent = new Intent(context, AlertInfoDetailActivity.class);
                    // ArrayList implements Serializable, so the list travels as one extra. The
                    // "code" extra is the first four characters of the area code, which must be at
                    // least four characters long.
                    intent.putExtra("alertInfo", (Serializable) selectedAlerts);
                    intent.putExtra("code", area.getAreaCode().substring(0, 4));
                    context.startActivity(intent);

                }
                break;

        }
    }

}
