/*
 * Handles a choice on the share board. A custom button with no media type shows a toast. A real
 * platform gets a web link to the download page with the app icon as thumbnail. WEIXIN and QQ
 * targets are shared only if the matching app is installed; otherwise a toast says it is missing.
 * Share results go to the activity's shareResultListener.
 */
package com.weather.spt.activity;

import android.util.Log;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.push.DeviceUtils;

class ShareBoardListener implements ShareBoardlistener {
    final MainActivity activity;

    ShareBoardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        Log.d("share","begin share ");
        // A null media type comes from a custom board button, which is identified by its keyword.
        if (share_media == null) {
            // Any other keyword with null media does nothing.
            if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                Toast.makeText(activity, "add button", Toast.LENGTH_SHORT).show();
            }
        } else {
            UMImage thumb = new UMImage(activity, R.mipmap.application_icon1);
            UMWeb web = new UMWeb(ApiUrls.androidDownloadPageUrl);
            web.setTitle("停课铃APP");
            web.setThumb(thumb);
            web.setDescription(" ");
            // Only the WEIXIN, WEIXIN_CIRCLE, QQ and QZONE platforms reach a ShareAction. For any
            // other platform, the web object is built and nothing more happens.
            if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (!DeviceUtils.isWeixinInstalled(activity.getAppContext())) {
                    Toast.makeText(activity.getAppContext(), "您还未安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    new ShareAction(activity)
                            .setPlatform(share_media)
                            .setCallback(activity.shareResultListener)
                            .withMedia(web)
                            .share();
                }
            } else if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                if (!DeviceUtils.isQqInstalled(activity.getAppContext())) {
                    Toast.makeText(activity.getAppContext(), "您还未安装QQ", Toast.LENGTH_SHORT).show();
                } else {
                    new ShareAction(activity)
                            .setPlatform(share_media)
                            .setCallback(activity.shareResultListener)
                            .withMedia(web)
                            .share();
                }
            }
        }
    }
}
