/*
 * Keeps every link tapped in the alert detail WebView loading inside that same view. It decides
 * when the view stays visible: it hides the WebView when a finished page is on none of the three
 * ApiUrls base hosts, or when any load error is reported.
 */
package com.weather.spt.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weather.spt.net.api.ApiUrls;

class AlertInfoDetailWebViewClient extends WebViewClient {
    private final AlertInfoDetailActivity activity;

    AlertInfoDetailWebViewClient(AlertInfoDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hide the view for pages outside the app's own hosts
        if (!url.contains(ApiUrls.wxcBaseUrl) && !url.contains(ApiUrls.tklBaseUrl) && !url.contains(ApiUrls.wwwBaseUrl)) {
            // GONE also removes the view from layout, so the space it took collapses.
            view.setVisibility(View.GONE);
        } else {
            // On an own-host page the WebView stays visible; only its child views are cleared.
            view.removeAllViews();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback also fires for failed subresources, so one broken image or script hides
        // the whole view.
        view.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps navigation inside this WebView.
        view.loadUrl(url);
        return true;
    }
}
