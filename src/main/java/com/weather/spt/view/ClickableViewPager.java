/*
 * Keeps normal ViewPager paging and adds tap reporting; the listener field is set through
 * setOnPageItemListener and is package-visible so the touch helpers can reach it.
 */
package com.weather.spt.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;

/**
 * A ViewPager that also reports single taps on the current page to its OnPageItemListener.
 */
public class ClickableViewPager extends ViewPager {
    OnPageItemListener listener;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A GestureDetector built on PagerTapListener goes to the touch listener set here, and
        // both helpers get this pager.
        setOnTouchListener(new PagerTouchListener(this, new GestureDetector(context, new PagerTapListener(this))));
    }

    public void setOnPageItemListener(OnPageItemListener listener) {
        this.listener = listener;
    }
}
