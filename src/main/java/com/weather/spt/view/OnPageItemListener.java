/*
 * Receives the current page index when PagerTapListener reports a single tap.
 */
package com.weather.spt.view;

public interface OnPageItemListener {
	public void onItemSelected(int index);
}
