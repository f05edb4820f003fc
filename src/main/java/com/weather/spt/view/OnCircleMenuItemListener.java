/*
 * Callbacks the circle menu's click listeners pass clicks to, with or without an item index.
 */
package com.weather.spt.view;

import android.view.View;

public interface OnCircleMenuItemListener {
	public void onItemClick(View view);

	public void onItemClickIndex(View view, int index);
}
