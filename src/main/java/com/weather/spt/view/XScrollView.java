package com.weather.spt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of a home page.
 */
public class XScrollView extends ScrollView {

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls back to the top after the pending layout pass.
     */
    public void scrollToTop() {
        // Posting queues the scroll behind work already posted to the UI thread, including the
        // pending layout.
        post(new ScrollToTopRunnable(this));
    }
}
