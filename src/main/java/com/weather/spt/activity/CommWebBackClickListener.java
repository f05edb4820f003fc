/*
 * Back button of the generic web screen.
 */
package com.weather.spt.activity;

import android.view.View;

import com.weather.spt.event.ScreenChangeEvent;
import com.weather.spt.net.api.ApiUrls;

import org.greenrobot.eventbus.EventBus;

class CommWebBackClickListener implements View.OnClickListener {
    final CommWebViewActivity activity;

    CommWebBackClickListener(CommWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Back steps through web history only on the use-guide page. Any other page, or the guide
        // with no history, posts a ScreenChangeEvent with 1 and closes the screen.
        if ((ApiUrls.useGuideUrl.equals(activity.url)) && (this.activity.webView.canGoBack())) {
            this.activity.webView.goBack();
        } else {
            EventBus.getDefault().post(new ScreenChangeEvent(1));
            activity.finish();
        }
    }
}
