/*
 * Hosts a horizontally scrolling strip that wraps one ForecastView inside a LinearLayout
 * container, built the same way by every constructor through initViews. loadForecast hands the
 * forecast rows to an ExecutorService as a ForecastDataRunnable. The handler field holds a
 * ForecastMessageHandler built with this view.
 */
package com.weather.spt.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.weather.spt.bean.WeatherBean.RowsBean;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class ForecastContentView extends HorizontalScrollView {
    ForecastView contentItem;

    Handler handler = new ForecastMessageHandler(this);

    public ForecastContentView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Each constructor builds container and contentItem.
     */
    public ForecastContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        // A WRAP_CONTENT width lets the container grow wider than this view, which is what gives
        // the scroll view something to scroll.
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);

        addView(container);

        contentItem = new ForecastView(context);

        container.addView(contentItem);
    }

    public ForecastContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void loadForecast(List<RowsBean> forecast,ExecutorService executorService){
        // Only the first row's f_rows are checked: a null list skips loading, and an empty
        // forecast list throws from get(0).
        List<RowsBean.FRowsBean> f_rows = forecast.get(0).getF_rows();
        if (f_rows != null) {
            executorService.execute(new ForecastDataRunnable(this,forecast,f_rows));
        }
    }
    LinearLayout container;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns false without calling super, so neither this view nor its children receive
        // touches.
        return false;
    }

    boolean measured = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The margin offset is passed to contentItem only on the first measure pass. The cast
        // requires the parent's layout params to be LinearLayout.LayoutParams.
        if (!measured) {
            measured = true;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            contentItem.setWidthOffset(layoutParams.leftMargin+layoutParams.rightMargin);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredHeight() != 0) {
        }
    }


}
