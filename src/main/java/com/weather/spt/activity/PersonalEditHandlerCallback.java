/*
 * Dispatches PersonalEditActivity's handler messages by code: 101 builds the province menu once
 * provinces are loaded, 202 applies a finished avatar upload, and 303 reports a failed one. Any
 * other code does nothing, and returning false lets the Handler's own handleMessage still run.
 */
package com.weather.spt.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.UserBean;
import com.weather.spt.event.SignalEvent;
import com.weather.spt.push.PrefsUtil;

class PersonalEditHandlerCallback implements Handler.Callback {
    final PersonalEditActivity activity;

    PersonalEditHandlerCallback(PersonalEditActivity personalEditActivity) {
        this.activity = personalEditActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 101:
                this.activity.initProvinceMenu();
                // A position of -1 means no province has been chosen yet, so only an existing
                // choice is re-applied to the new menu.
                if (this.activity.provinceSelection.getPosition() != -1) {
                    PersonalEditActivity.selectProvince(this.activity, this.activity.provinceSelection.getPosition());
                    break;
                }
                break;
            case 202:
                GlobalCache.currentUser.getUser_info().setPhoto(this.activity.photoUrl);
                // The whole current user is serialized with Gson and saved under UserBean, so the
                // stored copy matches the in-memory photo change.
                PrefsUtil.putString("UserBean", new com.google.gson.Gson().toJson(GlobalCache.currentUser, UserBean.class), this.activity);
                // SignalEvent(4) tells other listeners that the avatar changed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new SignalEvent(4));
                this.activity.uploadProgress.setVisibility(View.GONE);
                // This spinner is hidden again by AvatarUploadImageListener when the new image
                // finishes loading.
                this.activity.photoLoading.setVisibility(View.VISIBLE);
                // Drop cached copies so the new photo is fetched again
                com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(this.activity.photoUrl, ImageLoader.getInstance().getDiskCache());
                com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(this.activity.photoUrl, ImageLoader.getInstance().getMemoryCache());
                ImageLoader.getInstance().displayImage(this.activity.photoUrl, this.activity.photoView, this.activity.imageOptions, new AvatarUploadImageListener(this));
                break;
            case 303:
                this.activity.uploadProgress.setVisibility(View.GONE);
                Toast.makeText(this.activity, this.activity.getString(R.string.update_img_failure), Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }
}
