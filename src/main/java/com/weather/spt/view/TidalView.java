/*
 * Lays out tide data as a horizontal row of five columns with equal weight, all inflated from
 * tidal_item. The leftmost column is a header with fixed labels, and the other four are data
 * columns. setTidalData counts the tide times that are not empty, fills that many columns with
 * tides 1, 2 and onward in order, and hides the columns left over. Each column caches its
 * TextViews in a TidalItemHolder stored as its tag, so findViewById runs only on a column's first
 * fill.
 */
package com.weather.spt.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.bean.TidalBean;
import com.weather.spt.push.DeviceUtils;

import java.util.ArrayList;

/**
 * 潮汐视图
 */
public class TidalView extends LinearLayout {
    /**
     * 潮汐数据item视图
     */
    View[] itemViews;

    LayoutInflater inflater;

    int screenWidth;
    int screenHeight;
    ArrayList tagList;

    public TidalView(Context context) {
        this(context, null);
    }

    public TidalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so initView runs once per instance whichever constructor
     * is used.
     */
    public TidalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The header column is added before the data columns, so it is always the first child.
     */
    private void addHeaderRow() {
        View view = inflater.inflate(R.layout.tidal_item, null);
        TextView titleView = (TextView) view
                .findViewById(R.id.tidal_title_textview);
        TextView timeLabel = (TextView) view
                .findViewById(R.id.tidal_time_textview);
        TextView heightLabel = (TextView) view
                .findViewById(R.id.tidal_cm_textview);
        titleView.setText("潮汐");
        timeLabel.setText("时间");
        heightLabel.setText("潮高(cm)");
        heightLabel.setTextSize(14.0f);
        // Width 0 with weight 1 makes LinearLayout split the width evenly, giving the header and
        // each of the four data columns one fifth.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        p.weight = 1f;
        view.setLayoutParams(p);
        addView(view);
    }

    private void initView(Context context) {
        screenWidth = DeviceUtils.getScreenWidth(getContext());
        screenHeight = DeviceUtils.getScreenHeight(getContext());
        tagList = new ArrayList();
        inflater = LayoutInflater.from(getContext());
        setGravity(Gravity.LEFT);
        setOrientation(HORIZONTAL);
        // inflater must already be set at this point, because addHeaderRow uses it.
        addHeaderRow();
        // There are four slots, one for each tide1 to tide4 field of TidalBean.
        itemViews = new View[4];
        LayoutInflater itemInflater = LayoutInflater.from(context);
        // 保存无状态xml布局文件的实例化视图
        for (int i = 0; i < itemViews.length; i++) {
            // Inflating with a null parent discards the layout params of the XML root, so the
            // weighted params are passed to addView explicitly.
            itemViews[i] = itemInflater.inflate(R.layout.tidal_item,
                    null);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            p.weight = 1f;
            addView(itemViews[i], p);
        }
    }

    /**
     * tidal must not be null. If only tide1 and tide2 have times, the count is 2, so the first two
     * columns are filled and the last two are hidden.
     */
    public void setTidalData(TidalBean tidal) {
        int tidalCount = 0;
        if (!TextUtils.isEmpty(tidal.getTide1_time()))
            tidalCount++;
        if (!TextUtils.isEmpty(tidal.getTide2_time()))
            tidalCount++;
        if (!TextUtils.isEmpty(tidal.getTide3_time()))
            tidalCount++;
        if (!TextUtils.isEmpty(tidal.getTide4_time()))
            tidalCount++;

        for (int i = 0; i < tidalCount; i++) {
            View itemView = itemViews[i];
            itemView.setVisibility(View.VISIBLE);
            // The holder is created only on a column's first fill and reused afterward from the
            // view's tag.
            TidalItemHolder holder = (TidalItemHolder) itemView.getTag();
            if (null == holder) {
                holder = new TidalItemHolder(this);
                holder.titleView = (TextView) itemView
                        .findViewById(R.id.tidal_title_textview);
                holder.timeView = (TextView) itemView
                        .findViewById(R.id.tidal_time_textview);
                holder.heightView = (TextView) itemView
                        .findViewById(R.id.tidal_cm_textview);
                itemView.setTag(holder);
            }
            switch (i) {
                case 0:
                    holder.titleView.setText(tidal.getTide1_type());
                    holder.timeView.setText(tidal.getTide1_time());
                    holder.heightView.setText(String.valueOf(tidal.getTide1_height()));
                    break;

                case 1:
                    holder.titleView.setText(tidal.getTide2_type());
                    holder.timeView.setText(tidal.getTide2_time());
                    holder.heightView.setText(String.valueOf(tidal.getTide2_height()));
                    break;

                case 2:
                    holder.titleView.setText(tidal.getTide3_type());
                    holder.timeView.setText(tidal.getTide3_time());
                    holder.heightView.setText(String.valueOf(tidal.getTide3_height()));
                    break;

                case 3:
                    holder.titleView.setText(tidal.getTide4_type());
                    holder.timeView.setText(tidal.getTide4_time());
                    holder.heightView.setText(String.valueOf(tidal.getTide4_height()));
                    break;

                default:
                    break;
            }

        }
        // With a count of 2, this hides itemViews[3] and then itemViews[2]. With a count of 4 the
        // loop body never runs.
        for (int i = 4; i > tidalCount; i--) {// 多余的item设置不可见
            // The fill loop above shows a slot again when a later call has more tides.
            itemViews[i - 1].setVisibility(View.GONE);
        }
    }

}
