/*
 * Sends a confirmed single tap to the pager's listener with the pager's current item index. It
 * returns true even when no listener is set, in which case the tap is ignored.
 */
package com.weather.spt.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PagerTapListener extends
		GestureDetector.SimpleOnGestureListener {

	final ClickableViewPager pager;

	PagerTapListener(ClickableViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if (pager.listener != null) {
			pager.listener.onItemSelected(pager.getCurrentItem());
		}
		return true;
	}

}
