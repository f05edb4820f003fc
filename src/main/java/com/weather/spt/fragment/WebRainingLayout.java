package com.weather.spt.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.push.DeviceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebRainingLayout extends FrameLayout {
    WebView webView;
    private Context context;

    public WebRainingLayout(@NonNull Context context) {
        this(context, null);
    }

    public WebRainingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebRainingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        initWebView(layoutInflater);
    }

    private void initWebView(LayoutInflater layoutInflater) {
        // The layout is attached to this FrameLayout, so the WebView lookup searches its new
        // children.
        View rootView = layoutInflater.inflate(R.layout.fragment_home_web_raining_forecast, this);
        webView = rootView.findViewById(R.id.minutes_raining_webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // From API 16 the setting is called directly; on older versions it is looked up by
        // reflection. getMethod throws instead of returning null when the method is absent, so a
        // failure only prints a stack trace and the setting keeps its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);

        } else {
            try {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);

                if (method != null) {
                    method.invoke(webView.getSettings(), true);

                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

    }

    public void loadRainingForecast(String areaCode) {
        webView.loadUrl("file:///android_asset/index.html");
        // Both offsets are the same 15 dp, converted to pixels by DeviceUtils.dpToPx and passed to
        // the client as strings.
        String touchY = String.valueOf(DeviceUtils.dpToPx(getContext(), 15.0F));
        String touchX = String.valueOf(DeviceUtils.dpToPx(getContext(), 15.0F));
        // A new client is created on each call with this layout, the area code and the offsets,
        // replacing any client set by an earlier call.
        webView.setWebViewClient(new RainingPageClient(this, areaCode, touchX, touchY));

    }

    /**
     * Ignores the requested position and always scrolls to the origin, so the layout's content
     * never shifts.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }
}
