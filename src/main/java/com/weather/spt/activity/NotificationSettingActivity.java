package com.weather.spt.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.api.AlarmSettingApi;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.Province;
import com.weather.spt.bean.WarningInformationQuery;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert settings: the master push switch and the user's alert areas, each with its own switch.
 * Tapping an area edits its alert types, a long press deletes it, and "add" picks a new area.
 */
public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until the first load. Row positions in the list are indexes into it.
     */
    List<WarningInformationQuery.ListBean> warningList;
    /**
     * Written from a background thread by NotificationProvinceLoadTask, and null until that
     * finishes.
     */
    List<Province> provinces;

    private View loadingView;
    private Switch alarmSwitch;
    private AlarmSwitchListener alarmSwitchListener;
    private WarningListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);

        loadingView = findViewById(R.id.notification_loading);
        alarmSwitch = findViewById(R.id.notification_alarm_switch);
        alarmSwitchListener = new AlarmSwitchListener(this);
        alarmSwitch.setOnCheckedChangeListener(alarmSwitchListener);
        findViewById(R.id.notification_add).setOnClickListener(this);

        ListView listView = findViewById(R.id.notification_list);
        listView.setEmptyView(findViewById(R.id.notification_empty));
        // warningList is still null here; refreshView gives the adapter the loaded list.
        adapter = new WarningListAdapter(this, this, warningList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AlertTypeItemClickListener(this));
        listView.setOnItemLongClickListener(new DeleteItemLongClickListener(this));

        // Tapping "add" before the provinces arrive does nothing.
        new Thread(new NotificationProvinceLoadTask(this)).start();
        // A non-empty list of denied permissions shows the tip. The settings load below starts
        // either way.
        if (DeviceUtils.getDeniedPermissions(this, 1292).size() > 0) {
            showPermissionTip();
        }
        loadSettings();
    }

    private static AlarmSettingApi api() {
        return RetrofitClients.getGsonRetrofit().create(AlarmSettingApi.class);
    }

    private static String userId(NotificationSettingActivity activity) {
        return PrefsUtil.getString("userId", activity);
    }

    /**
     * Loads the user's alert settings; also the retry of a failed load.
     */
    void loadSettings() {
        loadingView.setVisibility(View.VISIBLE);
        api().queryAlarmSetting(userId(this), DeviceUtils.getClientId(this)).enqueue(new WarningQueryCallback(this));
    }

    /**
     * status goes to the callback so that a failure can retry with the same value.
     */
    static void updateAlarmPush(NotificationSettingActivity activity, int status) {
        activity.loadingView.setVisibility(View.VISIBLE);
        api().updateClientStatus(DeviceUtils.getClientId(activity), userId(activity), status)
                .enqueue(new AlarmPushCallback(activity, status));
    }

    static void updateWarningStatus(NotificationSettingActivity activity, int position, int id, int status) {
        activity.loadingView.setVisibility(View.VISIBLE);
        // Read before the request, so the callback has the row's status from before the change.
        int oldStatus = activity.warningList.get(position).getStatus();
        api().updateAlarmStatus(id, status).enqueue(new WarningStatusUpdateCallback(activity, position, status, oldStatus));
    }

    static void removeWarning(NotificationSettingActivity activity, int id, String areaCode, int position) {
        activity.loadingView.setVisibility(View.VISIBLE);
        // position and areaCode go with the request to the callback.
        api().deleteAlarmSetting(id).enqueue(new WarningRemoveCallback(activity, position, id, areaCode));
    }

    /**
     * The retry of a failed area switch (kind 2): the area's id is read again at its position.
     */
    static void resendWarningStatus(NotificationSettingActivity activity, int position, int oldStatus, int status) {
        // oldStatus is not passed on, because updateWarningStatus reads it again from the row.
        updateWarningStatus(activity, position, activity.warningList.get(position).getId(), status);
    }

    /**
     * The retry of a failed master switch (kind 4).
     */
    static void resendAlarmPush(NotificationSettingActivity activity, int pushStatus) {
        updateAlarmPush(activity, pushStatus);
    }

    void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the master switch and the rows as the loaded settings hold them; from now on a user who
     * is not logged in may not change them.
     */
    void refreshView() {
        GlobalCache.isDataLoaded = true;
        // The listener is detached while the switch is set, so showing the loaded value does not
        // fire AlarmSwitchListener as if the user had flipped it.
        alarmSwitch.setOnCheckedChangeListener(null);
        // Only status 1 shows as on. The callers make sure GlobalCache.warningQuery is non-null.
        alarmSwitch.setChecked(GlobalCache.warningQuery.getAlarm_push_status() == 1);
        alarmSwitch.setOnCheckedChangeListener(alarmSwitchListener);
        adapter.items = warningList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Kind 1 reloads (and its cancel closes the screen), 2 resends an area switch, 3 a delete, 4 the
     * master switch, 5 asks for the permissions again. A failed change first shows the settings as
     * they still are.
     */
    void showRetryDialog(int kind, String message, int position, int oldStatus, int status) {
        // Kind 1 is a failed load, so nothing loaded can be shown. The null check protects
        // refreshView, which reads GlobalCache.warningQuery.
        if (kind != 1 && GlobalCache.warningQuery != null) {
            refreshView();
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.alert_settings_retry, new NotificationActionListener(this, kind, position, oldStatus, status))
                .setNegativeButton(R.string.cancel, kind == 1 ? new NotificationFinishListener(this) : new NotificationDialogDismissListener(this))
                .show();
    }

    void showPermissionTip() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.notification_permission_tip)
                .setPositiveButton(R.string.confirm, new NotificationPermissionListener(this))
                .setNegativeButton(R.string.cancel, new NotificationDialogDismissListener(this))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            // Only request 129 counts. The first denied result shows one retry dialog and stops.
            if (requestCode == 129 && result != PackageManager.PERMISSION_GRANTED) {
                // -1 fills the position and statuses, since a permission retry has none.
                showRetryDialog(5, getString(R.string.notification_permission_tip), -1, -1, -1);
                return;
            }
        }
    }

    void onSyncSuccess() {
        // After a sync the settings are read again from the server.
        loadSettings();
    }

    /**
     * The alert types of the area at this position, as "type-level title" (e.g. "暴雨-橙色预警").
     */
    List<String> getAlertTypes(int position) {
        ArrayList<String> types = new ArrayList<>();
        // A row whose weather is null gives an empty list.
        List<WarningInformationQuery.ListBean.WeatherBean> weather = warningList.get(position).getWeather();
        for (int i = 0; weather != null && i < weather.size(); i++) {
            types.add(weather.get(i).getWeather_type() + "-" + DeviceUtils.levelName(weather.get(i).getWeather_level()));
        }
        return types;
    }

    /**
     * Opens the area picker on Guangdong's cities (the province the alerts cover); the picked area
     * goes on to ShortcutsNotificationSettingActivity.
     */
    @Override
    public void onClick(View view) {
        // While provinces is null, or when no entry has id 440000, the click has no effect.
        for (int i = 0; provinces != null && i < provinces.size(); i++) {
            if (provinces.get(i).getProvinceId() == 440000) {
                Intent intent = new Intent(this, CityDetailActivity.class);
                intent.setFlags(2222);
                intent.putExtra("province", provinces.get(i));
                // The same code goes in the extra and to startActivityForResult; onActivityResult
                // checks for it.
                intent.putExtra("requestCode", 2200);
                startActivityForResult(intent, 2200);
                return;
            }
        }
    }

    /**
     * Back from the type editor or the area picker: the screens there refreshed
     * GlobalCache.warningQuery, which is shown now.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2200 && GlobalCache.warningQuery != null) {
            // Taken again from the cache, because the screens returning here replaced it.
            warningList = GlobalCache.warningQuery.getList();
            refreshView();
        }
    }
}
