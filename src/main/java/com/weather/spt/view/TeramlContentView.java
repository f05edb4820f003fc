/*
 * Lays out a SideView and a ChartView side by side in a LinearLayout, each a fresh instance built
 * by initViews, which every constructor reaches. loadData runs a ChartDataLoader on the given
 * executor, handing it this view, the data list and the region code. The handler field holds a
 * ChartUpdateHandler built with this view.
 */
package com.weather.spt.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.weather.spt.bean.WeatherBean.RowsBean.GBean;
import com.weather.spt.push.DeviceUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class TeramlContentView extends LinearLayout {

    int scaleSteps;
    private final int delay = 30;

    Handler handler = new ChartUpdateHandler(this);

    ChartView rightView;

    SideView leftView;

    private float density;

    public TeramlContentView(Context context) {
        this(context, null);
    }

    public TeramlContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeramlContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The software layer applies to the whole container, so both child views draw without
        // hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        leftView = new SideView(context);
        rightView = new ChartView(context);
        // A zero width with no weight gives the left view no width at layout, while the right view
        // takes the full width.
        LinearLayout.LayoutParams leftViewParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams rightViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        leftView.setLayoutParams(leftViewParams);
        rightView.setLayoutParams(rightViewParams);
        addView(leftView);
        addView(rightView);
        density = DeviceUtils.getDensity(getContext());
    }


    public void loadData(List<GBean> gList, String regionCode, ExecutorService executorService) {
        executorService.execute(new ChartDataLoader(this, gList, regionCode));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
