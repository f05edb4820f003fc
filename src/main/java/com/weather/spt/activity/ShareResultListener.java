/*
 * Reports each stage of a share to the user and the log. Cancel, error and success each show a
 * long toast naming the platform, and start is only logged.
 */
package com.weather.spt.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final MainActivity activity;

    ShareResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity.getAppContext(), "取消" + platform + "分享", Toast.LENGTH_LONG).show();
        Log.d("share", platform + " 分享 取消了");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity.getAppContext(), "分享到" + platform + "失败", Toast.LENGTH_LONG).show();

        // t.toString() is called directly, so onError needs a non-null throwable.
        Log.e("share", platform + "  " + t.toString());
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(activity.getAppContext(), "成功分享到" + platform, Toast.LENGTH_LONG).show();

        Log.e("share", platform + " 分享 成功了");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.e("share", share_media+" 分享 开始了");
    }
}
