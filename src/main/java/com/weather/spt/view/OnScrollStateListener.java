package com.weather.spt.view;

/**
 * Callbacks for the phases of a scroll view's motion.
 */
public interface OnScrollStateListener {
	/**
	 * scrollview 开始滚动
	 */
	public void onScrollStart();

	/**
	 * 滚动状态改变
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt, boolean move);
	/**
	 * scrollview 停止滚动
	 */
	public void onScrollEnd();


	/**
	 * scrollview 完全停止滚动
	 */
	public void onScrollStop();

}
