/*
 * When run, scrolls the given XScrollView to its top with fullScroll(FOCUS_UP), so the scroll can
 * be posted to a view's queue.
 */
package com.weather.spt.view;

import android.view.View;

class ScrollToTopRunnable implements Runnable {
    final XScrollView scrollView;

    ScrollToTopRunnable(XScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_UP);
    }
}
