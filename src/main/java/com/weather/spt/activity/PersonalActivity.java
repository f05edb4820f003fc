/*
 * Draws the user the app already holds at once, taking it from GlobalCache or from the JSON saved
 * in prefs under "UserBean". It then loads the provinces on a background thread before refresh()
 * asks UserPresenter for the server's copy. showUser stores the result in GlobalCache and in
 * prefs, then redraws, while showUserError offers a reload or an exit. Buttons open the edit and
 * feedback screens or confirm clearing the cache and logging out. A SignalEvent with code 4, or a
 * successful return from editing, redraws from GlobalCache.currentUser.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.Province;
import com.weather.spt.bean.UserBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.event.SignalEvent;
import com.weather.spt.presenter.LogoutService;
import com.weather.spt.presenter.UserPresenter;
import com.weather.spt.presenter.UserView;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The personal page: the logged-in user's profile as the server has it, and the way to edit it, to
 * send feedback, to clear the cache and to log out.
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener, UserView {
    /**
     * onActivityResult matches this request code, and only a RESULT_OK result with it leads to a
     * redraw.
     */
    static final int REQUEST_EDIT = 1301;

    List<Province> provinces;
    Handler handler;
    LogoutService logoutPresenter;
    UserPresenter userInfoPresenter;
    View loadingView;
    View progressView;

    private ImageView avatarView;
    private TextView nickText;
    private TextView mobileText;
    private TextView areaText;
    private DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        loadingView = findViewById(R.id.personal_loading);
        progressView = findViewById(R.id.personal_progress);
        avatarView = findViewById(R.id.personal_avatar);
        nickText = findViewById(R.id.personal_nick);
        mobileText = findViewById(R.id.personal_mobile);
        areaText = findViewById(R.id.personal_area);
        findViewById(R.id.personal_back).setOnClickListener(this);
        findViewById(R.id.personal_edit).setOnClickListener(this);
        findViewById(R.id.personal_feedback).setOnClickListener(this);
        findViewById(R.id.personal_clear_cache).setOnClickListener(this);
        findViewById(R.id.personal_logout).setOnClickListener(this);

        // Caching in memory and on disk means later redraws of the same photo URL, such as after
        // showUser, can reuse the image.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // The Handler is created on the main thread in onCreate, so messages sent to it are
        // handled there by PersonalHandlerCallback.
        handler = new Handler(new PersonalHandlerCallback(this));
        userInfoPresenter = new UserPresenter();
        userInfoPresenter.setView(this);
        logoutPresenter = new LogoutService();
        logoutPresenter.setListener(new LogoutResultListener(this));
        // This registration is needed for onRank to receive events, and it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        UserBean cached = GlobalCache.currentUser;
        // The in-memory user wins. Otherwise the JSON that showUser saved is parsed, and when that
        // string is empty or missing, cached stays null.
        if (cached == null && !TextUtils.isEmpty(PrefsUtil.getString("UserBean", this))) {
            cached = new Gson().fromJson(PrefsUtil.getString("UserBean", this), UserBean.class);
        }
        // With a null user, showUserInfo fills only the mobile number. This first draw uses
        // PersonalEmptyImageListener, and later draws use PersonalBlankImageListener.
        showUserInfo(cached, new PersonalEmptyImageListener(this));
        // The loading view stays visible until showUser or showUserError hides it.
        loadingView.setVisibility(View.VISIBLE);
        // The provinces load first; their message 101 starts the refresh.
        new Thread(new PersonalProvinceLoadTask(this)).start();

        // Runtime permission requests exist only from API 23, so on older systems nothing is asked
        // here.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = DeviceUtils.getDeniedPermissions(this, 1290);
            if (permissions.size() > 0) {
                // Request code 129 is the value onRequestPermissionsResult checks before it shows
                // its dialog.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 129);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The storage permission (for the avatar) still denied: ask again or leave the page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The denied list is queried again instead of reading grantResults, so the dialog reflects
        // the permissions as they stand now. The dialog cannot be cancelled, which leaves only
        // grant or leave.
        if (requestCode == 129 && DeviceUtils.getDeniedPermissions(this, 1290).size() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.personal_permission_tips)
                    .setCancelable(false)
                    .setPositiveButton(R.string.personal_permission_grant, new PermissionRequestClickListener(this))
                    .setNegativeButton(R.string.cancel, new FinishClickListener(this))
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A view id that matches none of these branches does nothing.
        if (id == R.id.personal_back) {
            finish();
        } else if (id == R.id.personal_edit) {
            startActivityForResult(new Intent(this, PersonalEditActivity.class), REQUEST_EDIT);
        } else if (id == R.id.personal_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.personal_clear_cache) {
            // Both confirmations pass a null cancel listener, so cancel only dismisses the dialog.
            // The actual work happens in the confirm listeners.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.personal_clear_cache_prompt)
                    .setPositiveButton(R.string.confirm, new ClearCacheClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (id == R.id.personal_logout) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.personal_logout_prompt)
                    .setPositiveButton(R.string.confirm, new LogoutClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the screen as it is. On OK the redraw reads
        // GlobalCache.currentUser, not the returned Intent.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            showUserInfo(GlobalCache.currentUser, new PersonalBlankImageListener(this));
        }
    }

    /**
     * Loads the user from the server; without a network it asks to try again.
     */
    void refresh() {
        // When offline it returns before the progress thread starts or the presenter is called.
        // RefreshClickListener offers the retry and ExitClickListener the way out.
        if (!DeviceUtils.isNetworkConnected(this)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.net_null)
                    .setPositiveButton(R.string.home_retry, new RefreshClickListener(this))
                    .setNegativeButton(R.string.cancel, new ExitClickListener(this))
                    .show();
            return;
        }
        // ProgressThread(this, true) starts before the fetch. Both showUser and showUserError
        // start ProgressThread(this, false) when the fetch ends.
        new ProgressThread(this, true).start();
        userInfoPresenter.fetchUser(PrefsUtil.getString("mobile", this), DeviceUtils.getClientId(this),
                PrefsUtil.getString("token", this));
    }

    /**
     * The cache and the local login are gone: the other screens follow and the page closes.
     */
    void onCacheCleared() {
        dismissProgress();
        GlobalCache.currentUser = null;
        // GlobalCache.clearCache runs only when homeAndChildSchool and its data are both non-null.
        // currentUser is cleared either way.
        if (GlobalCache.homeAndChildSchool != null && GlobalCache.homeAndChildSchool.getData() != null) {
            GlobalCache.clearCache(this);
        }
        // Code 3 goes to the other subscribers. This activity's own onRank reacts only to code 4.
        EventBus.getDefault().post(new SignalEvent(3));
        Toast.makeText(getAppContext(), "清除成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * SignalEvent(4): the avatar changed on the edit screen.
     */
    @Subscribe
    public void onRank(SignalEvent holder) {
        if (holder.getCode() == 4) {
            showUserInfo(GlobalCache.currentUser, new PersonalBlankImageListener(this));
        }
    }

    private void showUserInfo(UserBean user, SimpleImageLoadingListener listener) {
        // The mobile number is set before the null check, so it shows even when no user is known.
        mobileText.setText(PrefsUtil.getString("mobile", this));
        if (user == null || user.getUser_info() == null) {
            return;
        }
        UserBean.UserInfoBean info = user.getUser_info();
        nickText.setText(info.getNick_name());
        // A missing province or city becomes an empty string. For example, province "P" with a
        // null city reads "P " with a trailing space.
        areaText.setText((info.getProvince() == null ? "" : info.getProvince()) + " "
                + (info.getCity() == null ? "" : info.getCity()));
        // The photo in user_info is preferred, and the user-level photo is used when that one is
        // empty.
        String photo = TextUtils.isEmpty(info.getPhoto()) ? user.getPhoto() : info.getPhoto();
        if (TextUtils.isEmpty(photo)) {
            // An empty photo falls back to a drawable URI, drawn without the loading listener.
            ImageLoader.getInstance().displayImage("drawable://2130837731", avatarView, displayOptions);
        } else {
            ImageLoader.getInstance().displayImage(photo, avatarView, displayOptions, listener);
        }
    }

    @Override
    public void showUser(UserBean user) {
        new ProgressThread(this, false).start();
        loadingView.setVisibility(View.GONE);
        // The user is cached in memory and saved as JSON, so a later onCreate can draw it even if
        // GlobalCache.currentUser has been lost.
        GlobalCache.currentUser = user;
        PrefsUtil.putString("UserBean", new Gson().toJson(user, UserBean.class), this);
        showUserInfo(user, new PersonalBlankImageListener(this));
    }

    @Override
    public void showUserError(Throwable throwable) {
        // The error path also hides the progress and loading views. errorText turns the throwable
        // into the message, and ReloadClickListener offers a retry.
        new ProgressThread(this, false).start();
        loadingView.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setMessage(LoginActivity.errorText(throwable))
                .setPositiveButton(R.string.home_retry, new ReloadClickListener(this))
                .setNegativeButton(R.string.cancel, new ExitClickListener(this))
                .show();
    }

    @Override
    public void showSmsStatus(List<String> smsStatusList) {
    }

    @Override
    public void showUpdatedUser(UserBean user) {
    }

    @Override
    public void showUpdateError(Throwable error) {
    }
}
