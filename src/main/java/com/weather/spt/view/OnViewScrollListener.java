/*
 * Adds onItemVisible, which receives a View, to the standard list scroll callbacks.
 */
package com.weather.spt.view;

import android.view.View;
import android.widget.AbsListView;

public interface OnViewScrollListener
		extends AbsListView.OnScrollListener {
	void onItemVisible(View view);
}
