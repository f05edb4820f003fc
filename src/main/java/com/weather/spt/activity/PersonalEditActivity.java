/*
 * Lets the user edit their profile and upload a new avatar. onCreate fills the screen from a copy
 * of the cached user and starts a background load of the province list. The province and city
 * popup menus are built from that list later, and taps on the screen change the copy. Save sends
 * the nick name, province and city through UserPresenter, and showUser or showUserError finishes
 * the request. An avatar upload starts as soon as the gallery returns a picture. Its reply arrives
 * off the UI thread, so showUpdatedUser forwards it to the handler as message 202 or 303.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.City;
import com.weather.spt.bean.Province;
import com.weather.spt.bean.UserBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.presenter.UserPresenter;
import com.weather.spt.presenter.UserView;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the profile: the nick name, the province and city from their menus, saved on the server;
 * and the avatar, uploaded as soon as it is picked.
 */
public class PersonalEditActivity extends BaseActivity implements View.OnClickListener, UserView {
    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry this
     * code.
     */
    static final int REQUEST_PHOTO = 1104;

    TextView provinceText;
    TextView cityText;
    /**
     * The working copy of the profile that the menus and the nick field change; only the save
     * request sends it, and the cache is left alone until then.
     */
    UserBean.UserInfoBean userInfo;
    /**
     * Read by initProvinceMenu, which loops over the list, so the list must be set before that
     * menu is built.
     */
    List<Province> provinces;
    /**
     * Read by initCityMenu in the same way; the city menu stays null until this list is set and
     * the menu is built.
     */
    List<City> cities;
    Handler handler;
    /**
     * Set by initProvinceMenu to the index of the user's saved province; it stays -1 when no
     * province name matches.
     */
    ProvinceSelection provinceSelection = new ProvinceSelection();
    /**
     * Starts as the profile's photo; showUpdatedUser replaces it with the uploaded URL before it
     * sends message 202.
     */
    String photoUrl;
    View uploadProgress;
    View photoLoading;
    ImageView photoView;
    DisplayImageOptions imageOptions;
    boolean photoLoaded;

    private EditText nickEdit;
    /**
     * Null until initProvinceMenu runs, so onClick has to check it first.
     */
    private PopupMenu provinceMenu;
    private PopupMenu cityMenu;
    private UserPresenter userPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit);
        provinceText = findViewById(R.id.personal_edit_province);
        cityText = findViewById(R.id.personal_edit_city);
        nickEdit = findViewById(R.id.personal_edit_nick);
        photoView = findViewById(R.id.personal_edit_photo);
        photoLoading = findViewById(R.id.personal_edit_photo_loading);
        uploadProgress = findViewById(R.id.personal_edit_upload_progress);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        findViewById(R.id.personal_edit_back).setOnClickListener(this);
        findViewById(R.id.personal_edit_save).setOnClickListener(this);

        // After a restart the cache can be empty, so the user is read back from the "UserBean"
        // pref; an empty pref gives a blank UserBean instead of a parse.
        if (GlobalCache.currentUser == null) {
            String json = PrefsUtil.getString("UserBean", this);
            GlobalCache.currentUser = TextUtils.isEmpty(json) ? new UserBean() : new Gson().fromJson(json, UserBean.class);
        }
        // Guarantees a user_info object, so the copy below and the getters after it never work on
        // null.
        if (GlobalCache.currentUser.getUser_info() == null) {
            GlobalCache.currentUser.setUser_info(new UserBean.UserInfoBean());
        }
        // A copy: the profile in the cache changes only once the server has saved it.
        userInfo = new Gson().fromJson(new Gson().toJson(GlobalCache.currentUser.getUser_info()), UserBean.UserInfoBean.class);
        nickEdit.setText(userInfo.getNick_name());
        provinceText.setText(userInfo.getProvince());
        // An empty city shows a placeholder string instead of a blank field.
        cityText.setText(TextUtils.isEmpty(userInfo.getCity()) ? getString(R.string.city_nonull) : userInfo.getCity());

        // The avatar is cached in memory and on disk, so opening the screen again does not
        // download it again.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        photoUrl = userInfo.getPhoto();
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(photoUrl) ? "drawable://2130837731" : photoUrl,
                photoView, imageOptions);

        // Built in onCreate on the UI thread, so messages posted from worker threads, such as the
        // upload reply, are handled on the UI thread.
        handler = new Handler(new PersonalEditHandlerCallback(this));
        userPresenter = new UserPresenter();
        userPresenter.setView(this);
        // The province list is loaded off the UI thread, and a tap on the province before its menu
        // exists does nothing.
        new Thread(new LoadProvinceListTask(this)).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.personal_edit_back) {
            finish();
        } else if (id == R.id.personal_edit_province) {
            if (provinceMenu != null) {
                provinceMenu.show();
            }
        } else if (id == R.id.personal_edit_city) {
            // The city menu exists only after a city list has been built, so the user is asked to
            // pick a province first.
            if (cityMenu != null) {
                cityMenu.show();
            } else {
                Toast.makeText(this, R.string.personal_province_first, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.personal_edit_photo) {
            // The gallery picker returns a content Uri, which comes back through onActivityResult
            // with REQUEST_PHOTO.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_PHOTO);
        } else if (id == R.id.personal_edit_save) {
            // The nick name is trimmed, and province and city are sent as they stand in userInfo.
            // A null value given to put removes that key, so the field is left out of the request.
            userInfo.setNick_name(nickEdit.getText().toString().trim());
            JSONObject json = new JSONObject();
            try {
                json.put("nick_name", userInfo.getNick_name());
                json.put("province", userInfo.getProvince());
                json.put("city", userInfo.getCity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The progress dialog stays up until showUser or showUserError dismisses it.
            showProgress("正在保存...");
            userPresenter.updateUser(PrefsUtil.getString("mobile", this), DeviceUtils.getClientId(this),
                    PrefsUtil.getString("token", this), json);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or a missing Uri leaves the screen unchanged.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = ChildEditActivity.imagePath(this, data.getData());
            // If the Uri can't be turned into a file path, no upload starts and no spinner is
            // shown.
            if (path != null) {
                uploadProgress.setVisibility(View.VISIBLE);
                // The upload identifies the user by the "userId" pref, while the save request uses
                // the "mobile" pref.
                userPresenter.uploadAvatar(DeviceUtils.getClientId(this), PrefsUtil.getString("userId", this),
                        PrefsUtil.getString("token", this), path);
            }
        }
    }

    /**
     * The province menu, item id = index + 1; the user's own province is the saved selection.
     */
    void initProvinceMenu() {
        // Item ids are index + 1, and selectProvince maps a position back through that id. For
        // example, the list [A, B, C] with saved province B gives ids 1, 2, 3 and selection 1.
        provinceMenu = new PopupMenu(this, provinceText);
        for (int i = 0; i < provinces.size(); i++) {
            provinceMenu.getMenu().add(0, i + 1, i, provinces.get(i).getProvinceName());
            // With duplicate names the last match wins; with no match the selection stays
            // unchanged.
            if (provinces.get(i).getProvinceName().equals(userInfo.getProvince())) {
                provinceSelection.setPosition(i);
            }
        }
        provinceMenu.setOnMenuItemClickListener(new ProvinceMenuItemClickListener(this));
    }

    void initCityMenu() {
        cityMenu = new PopupMenu(this, cityText);
        for (int i = 0; i < cities.size(); i++) {
            // City items use the same index + 1 ids as the province menu.
            cityMenu.getMenu().add(0, i + 1, i, cities.get(i).getCityName());
        }
        cityMenu.setOnMenuItemClickListener(new CityMenuItemClickListener(this));
    }

    /**
     * Picks the province at position as its menu item would, keeping the user's city.
     */
    static void selectProvince(PersonalEditActivity activity, int position) {
        // Reuses the menu listener, so a pick made by the program takes the same path as a tap.
        new ProvinceMenuItemClickListener(activity).onMenuItemClick(activity.provinceMenu.getMenu().findItem(position + 1));
        // Runs after the listener, so the user's saved city is the one shown; with no saved city,
        // whatever the listener left stays.
        if (!TextUtils.isEmpty(activity.userInfo.getCity())) {
            activity.cityText.setText(activity.userInfo.getCity());
        }
    }

    /**
     * The saved profile.
     */
    @Override
    public void showUser(UserBean user) {
        dismissProgress();
        // The server's user replaces the cache and the "UserBean" pref that onCreate reads, so the
        // next visit starts from the saved profile.
        GlobalCache.currentUser = user;
        PrefsUtil.putString("UserBean", new Gson().toJson(user, UserBean.class), this);
        Toast.makeText(this, R.string.personal_saved, Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller that the profile changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUserError(Throwable throwable) {
        dismissProgress();
        Toast.makeText(this, LoginActivity.errorText(throwable), Toast.LENGTH_SHORT).show();
    }

    /**
     * The avatar upload's reply, on OkHttp's thread: the handler takes it to the UI thread.
     */
    @Override
    public void showUpdatedUser(UserBean user) {
        // An upload counts as a success only with status 0 and a non-empty photo URL; any other
        // reply goes down the same 303 path as a failed request.
        if (user.getStatus() == 0 && !TextUtils.isEmpty(user.getPhoto())) {
            photoUrl = user.getPhoto();
            handler.sendEmptyMessage(202);
        } else {
            handler.sendEmptyMessage(303);
        }
    }

    @Override
    public void showUpdateError(Throwable error) {
        // A failed request sends the same message as a rejected reply.
        handler.sendEmptyMessage(303);
    }

    @Override
    public void showSmsStatus(List<String> smsStatusList) {
    }
}
