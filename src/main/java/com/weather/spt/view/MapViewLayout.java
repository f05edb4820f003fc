/*
 * A RelativeLayout that lets a ChartState decide whether touches reach its children. While the
 * chart is animating and its offset exceeds its scale, the event is intercepted, the chart is
 * reset, and this layout takes the gesture.
 */
package com.weather.spt.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MapViewLayout extends RelativeLayout {
    public MapViewLayout(Context context) {
        super(context);
    }

    public MapViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MapViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    ChartState interceptor;
    public void setInterceptor(ChartState interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret=false;
        // setInterceptor must be called before any touch arrives, because interceptor is used
        // without a null check; in every other case events pass to the children.
        if (interceptor.isAnimating() && interceptor.getOffset() > interceptor.getScale()) {
            interceptor.reset();
            ret = true;
        }
        return ret;
    }
}
