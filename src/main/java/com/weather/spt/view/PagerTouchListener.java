/*
 * Feeds every touch event to the given GestureDetector and always returns false. The detector
 * therefore only observes the events, and the touched view's own handling, such as paging swipes,
 * still receives each one.
 */
package com.weather.spt.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener
        implements View.OnTouchListener {

    final ClickableViewPager pager;
    final GestureDetector detector;

    PagerTouchListener(ClickableViewPager pager,
                       GestureDetector detector) {
        this.pager = pager;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
