/*
 * Handles a tap on the fragment's children button. It first reads the "isLogin" preference. A
 * logged-out user gets a toast and LoginActivity. A logged-in user with no children in
 * GlobalCache.homeAndChildSchool gets a toast and EditPlaceActivity, opened through
 * MainActivity.openForResult with request code 1100. Otherwise it acts on the cached child list,
 * loading logos into the fragment's popup icons through Universal Image Loader before showing
 * childPopupWindow.
 */
package com.weather.spt.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.activity.EditPlaceActivity;
import com.weather.spt.activity.LoginActivity;
import com.weather.spt.activity.MainActivity;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.event.PlaceChosenEvent;
import com.weather.spt.push.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Children button: one child posts PlaceChosenEvent(2) directly. Two or more children open a popup
 * showing the first two children's logos; further children are not shown.
 */
class ChildrenClickListener implements View.OnClickListener {
    /**
     * Supplies the views, display options and popup used here; FirstChildLogoFallbackListener
     * reaches the fragment through this field, and so does the listener created for the second
     * logo.
     */
    final HomeWeatherFragment fragment;

    ChildrenClickListener(HomeWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // "isLogin" defaults to false, so a missing preference is handled as logged out.
        if (PrefsUtil.getBoolean("isLogin", false, fragment.getActivity())) {
            // A null child list and an empty one take the same path; getData() must already be
            // loaded in GlobalCache for this check to run.
            if (GlobalCache.homeAndChildSchool.getData().getChildren() != null && GlobalCache.homeAndChildSchool.getData().getChildren().size() > 0) {
                if (GlobalCache.homeAndChildSchool.getData().getChildren().size() == 1) {
                    EventBus.getDefault().post(new PlaceChosenEvent(2));
                } else if (GlobalCache.homeAndChildSchool.getData().getChildren().size() >= 2) {
                    //设置小孩的LOGO 第一个小孩的
                    if (GlobalCache.homeAndChildSchool.getData().getChildren().get(0).getChild_logo() != null) {
                        // A non-null URL is loaded with FirstChildLogoFallbackListener, which puts
                        // the fixed drawable in place if the download fails.
                        ImageLoader.getInstance().displayImage(GlobalCache.homeAndChildSchool.getData().getChildren().get(0).getChild_logo(), fragment.firstChildIcon, fragment.displayOptions, new FirstChildLogoFallbackListener(this));
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://2130837731", fragment.firstChildIcon, fragment.displayOptions);
                    }//设置小孩的LOGO 第二个小孩的
                    if (GlobalCache.homeAndChildSchool.getData().getChildren().get(1).getChild_logo() != null) {
                        ImageLoader.getInstance().displayImage(GlobalCache.homeAndChildSchool.getData().getChildren().get(1).getChild_logo(), fragment.secondChildIcon, fragment.displayOptions, new SecondChildLogoFallbackListener(this));
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://2130837731", fragment.secondChildIcon, fragment.displayOptions);
                    }
                    // Both icons are made visible before the popup opens, whichever image source
                    // each one used.
                    fragment.firstChildIcon.setVisibility(View.VISIBLE);
                    fragment.secondChildIcon.setVisibility(View.VISIBLE);
                    // Offsets are in pixels from the button's bottom-left corner: 15 to the left
                    // and 15 down.
                    fragment.childPopupWindow.showAsDropDown(fragment.childButton, -15, 15);
                }
            } else {
                // The cast requires the fragment to be hosted by MainActivity; request code 1100
                // matches the one PlaceActionClickListener uses.
                Toast.makeText(fragment.getHostContext(), "请先添加小孩", Toast.LENGTH_SHORT).show();
                ((MainActivity) fragment.getActivity()).openForResult(EditPlaceActivity.class, 1100);
            }

        } else {
            // Unlike the add-child path, login is started directly from the fragment with no
            // result code.
            Toast.makeText(fragment.getHostContext(), "请先登录", Toast.LENGTH_SHORT).show();
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
