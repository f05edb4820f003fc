/*
 * Binds a list of AlertInfo objects to detail rows in a BaseAdapter. Each row shows the title, the
 * publisher, an optional publish time, and an icon that Picasso loads from the alert's URL. When a
 * bundled drawable matches the alert, that drawable serves as the placeholder. Rows reuse their
 * views through the AlertInfoViewHolder stored in each view's tag.
 */
package com.weather.spt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.weather.spt.bean.AlertInfo;
import com.weather.spt.push.WeatherIcons;

import java.util.List;

public class AlertInfoDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<AlertInfo> alerts;
    private boolean showPublishDate;
    private Context context;


    private ImageLoader imageLoader;

    public AlertInfoDetailAdapter(Context context, List<AlertInfo> alerts, boolean showPublishDate) {
        this.alerts = alerts;
        this.inflater = LayoutInflater.from(context);
        this.showPublishDate=showPublishDate;
        this.context = context;

        imageLoader = ImageLoader.getInstance();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return alerts != null ? alerts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the AlertInfo at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlertInfoViewHolder holder;
        // Only a fresh row inflates the layout and looks up its views; a recycled row reads the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new AlertInfoViewHolder(this);
            convertView = inflater.inflate(R.layout.item_alert_info_detail, null);

            holder.icon = convertView.findViewById(R.id.alert_icon);
            holder.title = convertView.findViewById(R.id.alert_title);
            holder.time = convertView.findViewById(R.id.alert_time);
            holder.publisher = convertView.findViewById(R.id.alert_publish);

            convertView.setTag(holder);


        } else {
            holder = (AlertInfoViewHolder) convertView.getTag();
        }


        holder.title.setText(alerts.get(position).getTitle());
        holder.time.setText((alerts.get(position).getPublishDate()) + " 发布");
        // The text is set either way; the flag only decides whether the time is shown.
        holder.time.setVisibility(showPublishDate ? View.VISIBLE : View.GONE);
        holder.publisher.setText(alerts.get(position).getPublisher());

        int resId = WeatherIcons.getAlertIconRes(alerts.get(position).getAlertType() + alerts.get(position).getCategory());
        // Zero means no bundled icon matched, so Picasso loads the remote icon with no
        // placeholder. Otherwise that drawable shows until the download finishes.
        if (resId == 0) {
            Picasso.with(context).load(alerts.get(position).getIcon())
                         .into(holder.icon);
        } else {
            Picasso.with(context).load(alerts.get(position).getIcon())
                    .placeholder(resId)
                    .into(holder.icon);
        }

        return convertView;
    }

}
