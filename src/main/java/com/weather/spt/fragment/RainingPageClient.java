package com.weather.spt.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the page has loaded, passes the area code and the touch offsets into its loadData function.
 */
class RainingPageClient extends WebViewClient {
	final WebRainingLayout layout;
	final String           areaCode;
	final String           touchX;
	final String           touchY;

	RainingPageClient(WebRainingLayout layout, String areaCode, String touchX,
	                  String touchY) {

		this.layout = layout;
		this.areaCode = areaCode;
		this.touchX = touchX;
		this.touchY = touchY;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		layout.webView.loadUrl("javascript:loadData('" + escapeJs(areaCode) + "','" + escapeJs(touchX) + "','" + escapeJs(touchY) + "')");
	}

	// 转义后再拼入脚本，避免参数中的引号破坏 JS 语句
	private static String escapeJs(String value) {
		// A null argument stays null and is concatenated as the text "null".
		if (value == null) {
			return null;
		}
		// The backslash is escaped first so that the backslashes added for quotes are not doubled.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}
}
