/*
 * Handler callback for the child edit screen that reacts to two message codes. Code 202 reloads
 * the child image from scratch. Code 303 reports a failed image upload with a toast. Other codes
 * do nothing here.
 */
package com.weather.spt.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.nostra13.universalimageloader.core.ImageLoader;

class ChildEditHandlerCallback implements Handler.Callback {
    final ChildEditActivity activity;

    ChildEditHandlerCallback(ChildEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The URI is evicted from both the disk and memory caches, so displayImage downloads
            // it again instead of showing the old copy.
            case 202:
                // 清除缓存后重新加载图片
                activity.loadingView.setVisibility(View.VISIBLE);
                com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(activity.imageUri, ImageLoader.getInstance().getDiskCache());
                com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(activity.imageUri, ImageLoader.getInstance().getMemoryCache());
                // ChildEditImageListener hides the loading view again on both success and failure.
                ImageLoader.getInstance().displayImage(activity.imageUri, activity.imageView,
                        activity.displayOptions,
                        new ChildEditImageListener(this));
                break;
            case 303:// 上传图片失败
                Toast.makeText(
                        activity,
                        activity.getString(R.string.update_img_failure),
                        Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well for every message.
        return false;
    }
}
