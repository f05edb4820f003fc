/*
 * Adapter for NotificationSettingActivity's warning list. Each row shows an area name and a switch
 * reflecting that entry's status, wired to a WarningItemSwitchListener for its position.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.WarningInformationQuery;

import java.util.List;

class WarningListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    List<com.weather.spt.bean.WarningInformationQuery.ListBean> items;
    final NotificationSettingActivity activity;

    public WarningListAdapter(NotificationSettingActivity notificationSettingActivity, Context context, List<com.weather.spt.bean.WarningInformationQuery.ListBean> list) {
        this.activity = notificationSettingActivity;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId give nothing back; callers index items directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row instead of taking convertView, so no earlier listener is
        // attached to its switch.
        View row = this.inflater.inflate(R.layout.item_notification, parent, false);
        TextView textView = row.findViewById(R.id.item_content);
        Switch switchView = row.findViewById(R.id.notification_switch);
        textView.setText(this.items.get(position).getArea_name());
        switchView.setChecked(this.items.get(position).getStatus() == 1);
        // Row switches are usable only while alarm push is on (status 1), and this line needs
        // GlobalCache.warningQuery to be set.
        switchView.setEnabled(GlobalCache.warningQuery.getAlarm_push_status() == 1);
        // The listener is attached after setChecked, so binding the stored status does not fire an
        // update request.
        switchView.setOnCheckedChangeListener(new WarningItemSwitchListener(this, position));
        return row;
    }
}
