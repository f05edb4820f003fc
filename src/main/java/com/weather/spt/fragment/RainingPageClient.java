package com.weather.spt.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the page has loaded, passes the three parameters into its loadData function.
 */
class RainingPageClient extends WebViewClient {
	final WebRainingLayout layout;
	final String           param1;
	final String           param2;
	final String           param3;

	RainingPageClient(WebRainingLayout layout, String param1, String param2,
	                  String param3) {

		this.layout = layout;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		layout.webView.loadUrl("javascript:loadData('" + escapeJs(param1) + "','" + escapeJs(param2) + "','" + escapeJs(param3) + "')");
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
