/*
 * Drives the place-edit list, where each row pairs the Area and the WeatherBean at the same index.
 * A row shows one of three things: an add-placeholder, an unknown-weather note, or current
 * conditions with a temperature range. Edit mode reveals a per-row button whose listener depends
 * on the area type. A delete runs from DeleteAreaClickListener through deleteTask to
 * PlaceEditHandler or onDeleteResult. All of these share deletePosition and the progress dialog,
 * and they finish in deleteAt.
 */
package com.weather.spt.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;
import com.weather.spt.push.TimeUtils;
import com.weather.spt.push.WeatherIcons;
import com.weather.spt.view.RoundProgressDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaceEditAdapter extends BaseAdapter {
    /**
     * When true, getView shows the edit button on rows of area type 200, 300 or 0.
     */
    private boolean editMode;
    /**
     * Indexed in step with weatherList; getView reads this list at every position that getCount
     * reports.
     */
    private List<Area> areas;
    private LayoutInflater inflater;
    /**
     * Read directly by the click listeners and PlaceEditHandler in this package.
     */
    Context context;
    /**
     * Notified by notifyAreaDeleted; if it is null, nothing is reported.
     */
    OnAreaOperationListener listener;


    /**
     * Holds the weather for each row, and its size sets the row count. The wrapper synchronizes
     * each single call; compound use such as iteration is not synchronized.
     */
    private List<WeatherBean> weatherList;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the adapter.
     */
    Handler handler = new PlaceEditHandler(this);

    /**
     * Run on a fresh thread by DeleteAreaClickListener on each delete tap.
     */
    Runnable deleteTask = new DeleteAreaTask(this);

    ImageLoader imageLoader;

    RoundProgressDialog progressDialog;

    /**
     * Index of the row being deleted. DeleteAreaClickListener writes it, and PlaceEditHandler,
     * onDeleteResult and deleteAt read it.
     */
    int deletePosition;

    public PlaceEditAdapter(Context context, List<Area> areas, OnAreaOperationListener listener) {
        this.context = context;
        this.areas = areas;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        imageLoader = ImageLoader.getInstance();

        weatherList = Collections.synchronizedList(new ArrayList<WeatherBean>());

        progressDialog = new RoundProgressDialog(context, R.style.RoundProgressDialog);
    }

    /**
     * Reports the area at the given index to the listener with "DeleteForClient". It removes
     * nothing and leaves the progress dialog showing.
     */
    final void notifyAreaDeleted(int position) {
        Area area = areas.get(position);
        if (listener != null) {
            listener.onAreaOperation(area, "DeleteForClient");
        }
    }

    /**
     * A result code of 0 removes the pending row through deleteAt. Any other code shows a failure
     * toast and closes the dialog without touching the lists.
     */
    public void onDeleteResult(int resultCode) {
        if (resultCode == 0) {
            deleteAt(deletePosition);
        } else {
            Toast.makeText(context, "删除城市失败", Toast.LENGTH_SHORT).show();
            progressDialog.cancel();
        }
    }

    /**
     * Inserts at the given index and shifts later entries, so the matching Area must sit at the
     * same index in areas to keep rows paired.
     */
    public void insertWeather(int position, WeatherBean weatherBean) {
        weatherList.add(position, weatherBean);
        notifyDataSetChanged();
    }

    public void addWeathers(List<WeatherBean> weatherBeans) {
        weatherList.addAll(weatherBeans);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Removes the index from both lists so they stay paired, tags the removed Area with
     * "DeleteForClient" and posts it on the default EventBus. An out-of-range index throws inside
     * the try and is only printed. The refresh and the dialog cancel below run either way.
     */
    public void deleteAt(int position) {
        try {
            weatherList.remove(position);
            Area areaItem = areas.remove(position);
            areaItem.setSetting("DeleteForClient");
            EventBus.getDefault().post(areaItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
        progressDialog.cancel();
    }

    public void replaceWeather(int position, WeatherBean weatherBean) {
        weatherList.set(position, weatherBean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows weatherList, not areas.
        return weatherList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which range from 0 to 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets its own type, so a view recycled from row 0 is reused only for row 0.
        if (position == 0) {
            return 2;
        } else if (position == weatherList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlaceEditViewHolder holder;
        // Every type inflates the same layout; a new view gets a holder with all its subviews,
        // stored as its tag.
        if (convertView == null) {
            holder = new PlaceEditViewHolder(this);
            convertView = inflater.inflate(R.layout.item_edit_place, null);

            holder.rootLayout = convertView.findViewById(R.id.layout_edit_root);
            holder.editButton = convertView.findViewById(R.id.city_delete_edit);
            holder.cornerMarkView = convertView.findViewById(R.id.city_corner_mark);
            holder.headerLayout = convertView.findViewById(R.id.layout_weather);
            holder.iconView = convertView.findViewById(R.id.iv_weather);
            holder.titleView = convertView.findViewById(R.id.tv_weather);
            holder.subtitleView = convertView.findViewById(R.id.tv_temperature_range);
            holder.addLayout = convertView.findViewById(R.id.layout_add_item);
            holder.addIconView = convertView.findViewById(R.id.iv_add_home_school_city);
            holder.addTextView = convertView.findViewById(R.id.tv_add_home_school_city);
            holder.unknownWeatherView = convertView.findViewById(R.id.tv_weather_unknow);

            holder.placeIconView = convertView.findViewById(R.id.iv_home_school_city);
            holder.cityNameView = convertView.findViewById(R.id.tv_city_name);

            convertView.setTag(holder);
        }

        holder = (PlaceEditViewHolder) convertView.getTag();
        Area area = areas.get(position);
        // Placeholder rows show only the add layout, and other rows show weather or the unknown
        // note. Each branch sets visibility explicitly because a recycled view keeps the previous
        // row's state.
        if (area.isPlaceholderArea()) {
            holder.cornerMarkView.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.headerLayout.setVisibility(View.GONE);
            holder.unknownWeatherView.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);

            if (area.getAreaType() == 200) {
                holder.editButton.setBackgroundResource(R.mipmap.place_edit_home_school_edit);
                holder.addIconView.setBackgroundResource(R.mipmap.place_edit_home_1);
                holder.addTextView.setText("添加家");

                holder.placeIconView.setBackgroundResource(R.mipmap.place_edit_add);
                holder.cityNameView.setText("家");
            } else if (area.getAreaType() == 300) {
                holder.editButton.setBackgroundResource(R.mipmap.place_edit_home_school_edit);
                holder.addIconView.setBackgroundResource(R.mipmap.place_edit_school_2);
                holder.addTextView.setText("添加小孩");

                holder.placeIconView.setBackgroundResource(R.mipmap.place_edit_add);
                holder.cityNameView.setText("小孩");
            } else if (area.getAreaType() == 0) {
                holder.addIconView.setBackgroundResource(R.mipmap.place_edit_city_2);
                holder.addTextView.setText("添加城市");

                holder.placeIconView.setBackgroundResource(R.mipmap.place_edit_add);
                holder.cityNameView.setText("城市");
            }
        } else {
            // A null or empty rows list shows the unknown-weather view and skips the icon and
            // temperature below.
            if (weatherList.get(position).getRows() == null || weatherList.get(position).getRows().size() <= 0) {
                holder.addLayout.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.GONE);
                holder.unknownWeatherView.setVisibility(View.VISIBLE);
            } else {
                WeatherBean.RowsBean realtimeRowsBean = weatherList.get(position).getRows().get(0);
                String weatherContent = "N/A";
                holder.addLayout.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.unknownWeatherView.setVisibility(View.GONE);
                // Null or empty condition text falls back to "N/A", which serves both as the label
                // and as the icon lookup key.
                if (!TextUtils.isEmpty(realtimeRowsBean.getSk_s())) {
                    weatherContent = realtimeRowsBean.getSk_s();
                }

                int imgRes;

                // Hours 6 through 18 inclusive use day icons; for example, hour 18 picks a day
                // icon and hour 19 a night icon.
                if (Integer.parseInt(TimeUtils.getHour()) <= 18 && Integer.parseInt(TimeUtils.getHour()) >= 6) {
                    imgRes = WeatherIcons.getDayIconRes(weatherContent);
                } else {
                    imgRes = WeatherIcons.getNightIconRes(weatherContent);
                }

                holder.iconView.setBackgroundResource(imgRes);
                holder.titleView.setText(weatherContent);

                // Both bounds start as a dash, so an early failure below leaves "—/—°".
                String temperatureStart = "—";
                String temperatureEnd = "—";
                try {
                    // the order of the two forecast rows depends on the forecast's start hour
                    String[] time = realtimeRowsBean.getF_et().split(":");
                    // Takes the last two characters before the first colon; for example, "x 08:00"
                    // gives "08" and "20:00" gives "20".
                    String hour = time[0].substring(time[0].length() - 2);
                    // At "08" the first forecast row is the start and the second the end; any
                    // other hour swaps them. Values are rounded, so "23.6" becomes 24 and "-0.4"
                    // becomes 0.
                    if (hour.equals("08")) {
                        temperatureStart = "" + Math.round(Float.parseFloat(realtimeRowsBean.getF_rows().get(0).getT()));
                        temperatureEnd = "" + Math.round(Float.parseFloat(realtimeRowsBean.getF_rows().get(1).getT()));

                        holder.subtitleView.setText(temperatureStart + "/" + temperatureEnd + "°");
                    } else {
                        temperatureStart = "" + Math.round(Float.parseFloat(realtimeRowsBean.getF_rows().get(1).getT()));
                        temperatureEnd = "" + Math.round(Float.parseFloat(realtimeRowsBean.getF_rows().get(0).getT()));

                        holder.subtitleView.setText(temperatureStart + "/" + temperatureEnd + "°");
                    }

                } catch (Exception e) {
                    // Catches a missing row, a short hour text or an unparsable number; whichever
                    // bound was already parsed keeps its value.
                    Log.e("PlaceEditAdapter", "getView: 网络数据个数不对", e);
                }


                // Runs after the try, so the dash placeholders also appear when parsing failed.
                holder.subtitleView.setText(temperatureStart + "/" + temperatureEnd + "°");

                // A name containing a dash shows only the text between the first and second dash;
                // for example, "A-B-C" shows "B". Names without a dash show in full.
                if (areas.get(position).getName() != null && areas.get(position).getName().contains("-")) {
                    String[] cityNames = areas.get(position).getName().split("-");
                    holder.cityNameView.setText(cityNames[1]);
                } else {
                    holder.cityNameView.setText(areas.get(position).getName());
                }
            }

            // The edit button shows only in edit mode. A new listener is attached on each bind so
            // it carries the row's current position.
            if (area.getAreaType() == 200) {
                holder.editButton.setBackgroundResource(R.mipmap.place_edit_home_school_edit);
                holder.editButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
                holder.editButton.setOnClickListener(new HomeEditClickListener(this));
                holder.placeIconView.setBackgroundResource(R.mipmap.place_edit_home_1);
                holder.cornerMarkView.setVisibility(View.VISIBLE);
            } else if (area.getAreaType() == 300) {
                holder.editButton.setBackgroundResource(R.mipmap.place_edit_home_school_edit);
                holder.editButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
                holder.editButton.setOnClickListener(new ChildEditClickListener(this, position));
                holder.placeIconView.setBackgroundResource(R.mipmap.place_edit_school_1);
                holder.cornerMarkView.setVisibility(View.VISIBLE);
            } else if (area.getAreaType() == 0) {
                holder.editButton.setBackgroundResource(R.mipmap.place_edit_city_delete);
                holder.editButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
                holder.editButton.setOnClickListener(new DeleteAreaClickListener(PlaceEditAdapter.this, position));
                holder.placeIconView.setBackgroundResource(R.mipmap.place_edit_city_1);
                holder.cornerMarkView.setVisibility(View.GONE);
            }

            // Repeats the name rule for all non-placeholder rows, including those with no weather
            // rows that skipped the block above.
            if (areas.get(position).getName() != null && areas.get(position).getName().contains("-")) {
                String[] cityNames = areas.get(position).getName().split("-");
                holder.cityNameView.setText(cityNames[1]);
            } else {
                holder.cityNameView.setText(areas.get(position).getName());
            }
        }

        return convertView;
    }

}
