package com.weather.spt.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weather.spt.adapter.WeatherAdapter;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.ChildrenBean;
import com.weather.spt.bean.HomeBean;
import com.weather.spt.bean.UpdateInfo;
import com.weather.spt.bean.UserHomeAndChildSchool;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.db.Area;
import com.weather.spt.db.OperationDB;
import com.weather.spt.event.ScreenChangeEvent;
import com.weather.spt.event.MenuItemEvent;
import com.weather.spt.event.PushTagResult;
import com.weather.spt.event.SignalEvent;
import com.weather.spt.event.PlaceChosenEvent;
import com.weather.spt.event.CityDeleteResult;
import com.weather.spt.event.StopSchoolCodeEvent;
import com.weather.spt.fragment.HomeWeatherFragment;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.presenter.BackgroundPresenter;
import com.weather.spt.presenter.TyphoonLoader;
import com.weather.spt.presenter.WeatherPresenter;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.push.UpdateChecker;
import com.weather.spt.service.CityManageBinder;
import com.weather.spt.service.CityManageService;
import com.weather.spt.service.RegisterPushService;
import com.weather.spt.view.CircleMenuView;
import com.weather.spt.view.ClickableViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: one weather page per area, page 0 the located area (pref "last_area", or Guangzhou
 * until a place is found), then a logged-in user's home and children's schools and the saved
 * areas of pref "userLocalData", in the place manager's order.
 */
public class MainActivity extends BaseActivity {
    static final String DEFAULT_AREA_CODE = "440100";
    static final String DEFAULT_AREA_NAME = "广州";

    CityManageBinder cityBinder;
    MainServiceConnection serviceConnection;
    ClickableViewPager viewPager;
    WeatherAdapter weatherAdapter;
    Area locatedArea;
    int registerCount;
    View carouselView;
    int backgroundIndex;
    int[] backgroundResIds;
    Runnable backgroundSwitchTask;
    TextView stopSchoolView;
    UMShareListener shareResultListener = new ShareResultListener(this);
    CircleMenuView menuView;
    AlertDialog pushDialog;
    /**
     * The areas of the pages as last built, in JSON.
     */
    String shownAreas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_view_pager);
        locatedArea = loadLastArea();
        // A logged-in user's homes and children come back from the last login.
        if (GlobalCache.homeAndChildSchool == null) {
            String json = PrefsUtil.getString("HomeAndSchoolBean", this);
            GlobalCache.homeAndChildSchool = TextUtils.isEmpty(json) ? new UserHomeAndChildSchool()
                    : new Gson().fromJson(json, UserHomeAndChildSchool.class);
            // pageAreas and onPlaceChosen read getData(); an empty DataBean stands for no home and
            // no children.
            if (GlobalCache.homeAndChildSchool.getData() == null) {
                GlobalCache.homeAndChildSchool.setData(new UserHomeAndChildSchool.DataBean());
            }
        }
        showAreas();
        serviceConnection = new MainServiceConnection(this);
        bindService(new Intent(this, CityManageService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        // Behind the pages until their background images have loaded.
        carouselView = findViewById(R.id.main_carousel);
        backgroundResIds = new int[]{R.drawable.main_carousel_0, R.drawable.main_carousel_1,
                R.drawable.main_carousel_2, R.drawable.main_carousel_3, R.drawable.main_carousel_4};
        backgroundSwitchTask = new BackgroundSwitchTask(this);
        // Starts the background switching on the carousel's message queue; onDestroy removes it.
        carouselView.post(backgroundSwitchTask);
        stopSchoolView = findViewById(R.id.main_stop_school);
        EventBus.getDefault().register(this);
        // The ad that the last start saved, then the guide on the first run only.
        if (!TextUtils.isEmpty(PrefsUtil.getString("ads_background_img_name", this))) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        // The flag is set before the guide starts, so the guide shows once even if the app closes
        // during it.
        if (!PrefsUtil.getBoolean("guideShown", false, this)) {
            PrefsUtil.putBoolean("guideShown", true, this);
            // Posted so the guide starts after onCreate has returned and the pager is attached.
            viewPager.post(new GuideStartTask(this));
        }
        // The ad for the next start.
        BackgroundPresenter adClient = new BackgroundPresenter();
        adClient.setAdsListener(new AdListListener(this));
        adClient.requestAds();

        // The circle menu; it offers the typhoon item while a typhoon is active.
        menuView = findViewById(R.id.main_circle_menu);
        menuView.setOnCircleMenuItemListener(new MainMenuItemListener(this));
        TyphoonLoader.loadTyphoon(new TyphoonStatusCallback(this));
        UpdateChecker.check(this, new UpdateCheckCallback(this, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAreas();
        // The school-closure signal of the saved schools comes back as a StopSchoolCodeEvent.
        new WeatherPresenter().loadAreaWeather(SchoolAreas.load(this));
    }

    /**
     * Shows the highest school-closure signal of the saved schools; level 0 means none.
     */
    @Subscribe
    public void onStopSchoolSignal(StopSchoolCodeEvent holder) {
        // The closure code maps to a level that indexes stop_school_signals; index 0 hides the
        // view.
        int level = HomeWeatherFragment.tkCodeLevels.get(holder.getCode());
        stopSchoolView.setText(getResources().getStringArray(R.array.stop_school_signals)[level]);
        stopSchoolView.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Without this a pending background switch would still run after the screen is gone.
        carouselView.removeCallbacks(backgroundSwitchTask);
        unbindService(serviceConnection);
        super.onDestroy();
    }

    /**
     * Builds the pages anew; the current page is kept.
     */
    void showAreas() {
        // The new page list can be shorter, so the old index is clamped to the last page.
        int current = viewPager.getCurrentItem();
        List<Area> areas = pageAreas(loadSavedAreas());
        shownAreas = new Gson().toJson(areas);
        weatherAdapter = new WeatherAdapter(this);
        weatherAdapter.addItems(areas);
        viewPager.setAdapter(weatherAdapter);
        // Page 0 is always present, so the count is at least 1. A user on page 4 whose list
        // shrinks to 3 pages lands on page 2.
        viewPager.setCurrentItem(Math.min(current, weatherAdapter.getCount() - 1), false);
    }

    /**
     * Builds the pages anew when the home, a child or a saved area changed on another screen.
     */
    private void updateAreas() {
        // The JSON comparison skips the rebuild when nothing changed, so the adapter and its pages
        // are not replaced on every resume.
        if (!new Gson().toJson(pageAreas(loadSavedAreas())).equals(shownAreas)) {
            showAreas();
        }
    }

    /**
     * The located area, then as the place manager lists them a logged-in user's home, the schools
     * of the first two children, and the saved areas.
     */
    private List<Area> pageAreas(List<Area> savedAreas) {
        List<Area> areas = new ArrayList<>();
        areas.add(locatedArea);
        UserHomeAndChildSchool.DataBean data = GlobalCache.homeAndChildSchool.getData();
        // Home and school pages exist only while logged in; a logged-out user sees the located
        // area and saved areas only.
        if (PrefsUtil.getBoolean("isLogin", false, this) && data != null) {
            if (data.getHome() != null && data.getHome().size() > 0) {
                HomeBean home = data.getHome().get(0);
                areas.add(placeArea(200, home.getHome_name(), home.getHome_areacode(), home.getHome_lnglat()));
            }
            // At most two children get a page, matching place buttons 2 and 3.
            for (int i = 0; data.getChildren() != null && i < Math.min(2, data.getChildren().size()); i++) {
                ChildrenBean child = data.getChildren().get(i);
                areas.add(placeArea(300, child.getChild_school(), child.getSchool_areacode(), child.getSchool_lnglat()));
            }
        }
        areas.addAll(savedAreas);
        return areas;
    }

    private List<Area> loadSavedAreas() {
        String json = PrefsUtil.getString("userLocalData", this);
        List<Area> areas = TextUtils.isEmpty(json) ? null : new Gson().<List<Area>>fromJson(json, new AreaListTypeToken(this).getType());
        // A missing pref, or one holding JSON null, gives an empty list, so callers can append to
        // it.
        return areas == null ? new ArrayList<Area>() : areas;
    }

    private Area loadLastArea() {
        String json = PrefsUtil.getString("last_area", this);
        Area area = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Area.class);
        // No saved located area yet: page 0 falls back to Guangzhou.
        if (area == null) {
            area = new Area();
            area.setAreaCode(DEFAULT_AREA_CODE);
            area.setName(DEFAULT_AREA_NAME);
        }
        return area;
    }

    /**
     * Takes the last known place of the network or GPS provider; without the location permission
     * or a known place, page 0 stays as it is.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // The network provider is tried first; GPS only when it has no last place.
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            Log.w("MainActivity", "startLocation: no location permission");
        }
        if (location != null) {
            // The area lookup runs on its own thread so the main thread is not held.
            new Thread(new LocatedAreaTask(this, location)).start();
        }
    }

    /**
     * Saves the located area as pref "last_area" and shows it on page 0.
     */
    void showLocatedArea(Area area) {
        // Saved first so the next start shows this area on page 0 even if the rebuild below is
        // skipped.
        PrefsUtil.putString("last_area", new Gson().toJson(area), this);
        locatedArea = area;
        // A result arriving after the screen started finishing does not rebuild the pages.
        if (!isFinishing()) {
            showAreas();
        }
    }

    public void initPush() {
        RegisterPushService.startPush(getAppContext());
    }

    /**
     * The saved areas from the server: page 0 stays the located area.
     */
    public void updateCityList(List<Area> areaList) {
        // The local place database follows the server's list.
        OperationDB db = new OperationDB(null);
        // Everything is deleted before the server's list is added, so the database holds exactly
        // that list.
        db.deleteAllItem(false);
        db.addAllAreaItem(areaList, false);
        List<Area> areas = pageAreas(areaList);
        // Kept in step so the next updateAreas compares against these pages.
        shownAreas = new Gson().toJson(areas);
        // The adapter is reused, unlike showAreas, which builds a new one.
        weatherAdapter.replaceAllItems(areas);
    }

    /**
     * Loads every page again, or only the page in view.
     */
    static void reloadData(MainActivity activity, boolean allPages) {
        for (int i = 0; i < activity.weatherAdapter.getCount(); i++) {
            // With allPages false only the page in view reloads.
            if (allPages || i == activity.viewPager.getCurrentItem()) {
                ((HomeWeatherFragment) activity.weatherAdapter.getItem(i)).reload();
            }
        }
    }

    public void openForResult(Class<?> screen, int requestCode) {
        startActivityForResult(new Intent(this, screen), requestCode);
    }

    /**
     * The place manager (1100) may have changed the saved areas and returns the page to show as
     * "selectCityView".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100) {
            showAreas();
            if (resultCode == RESULT_OK && data != null) {
                // Without "selectCityView" the current page stays.
                viewPager.setCurrentItem(data.getIntExtra("selectCityView", viewPager.getCurrentItem()), false);
            }
        }
    }

    public void showLoading(String message) {
        showProgress(message);
    }

    public void refreshView() {
        dismissProgress();
        showAreas();
    }

    /**
     * The centre of the circle menu opens or closes its ring.
     */
    void toggleMenu() {
        menuView.setOpen(!menuView.isOpen());
    }

    private void closeMenu() {
        menuView.setOpen(false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only a closed menu leads to the exit question.
        if (menuView.isOpen()) {
            closeMenu();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_exit_prompt)
                .setPositiveButton(R.string.main_exit_ok, new MainExitListener(this))
                .setNegativeButton(R.string.cancel, new MainDialogCancelListener(this))
                .show();
    }

    /**
     * The menu item on top: 1 the alerts, 2 the radar and 3 the high-resolution radar of the page
     * in view, 4 the other screens and actions; 0 is no item.
     */
    @Subscribe
    public void onMenuItem(MenuItemEvent itemIndex) {
        HomeWeatherFragment page = (HomeWeatherFragment) weatherAdapter.getItem(viewPager.getCurrentItem());
        switch (itemIndex.getValue()) {
            case 1:
                startActivity(new Intent(this, AlertInfoActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, RadarActivity.class).putExtra("area", page.getArea()));
                break;
            case 3:
                Intent intent = new Intent(this, GaoRatiaMapActivity.class);
                WeatherBean weather = page.getWeatherBean();
                // The cappi extra is left out when the page has no weather or cappi data yet.
                if (weather != null && weather.getRows() != null && weather.getRows().get(0).getCappi() != null) {
                    intent.putExtra("cappi", new ArrayList<>(weather.getRows().get(0).getCappi()));
                }
                startActivity(intent);
                break;
            case 4:
                showMoreMenu();
                break;
        }
    }

    /**
     * ScreenChangeEvent(2) follows a screen opened from the menu, ScreenChangeEvent(1) the close of a
     * web page: the menu is closed behind it.
     */
    @Subscribe
    public void onScreenOpened(ScreenChangeEvent holder) {
        closeMenu();
    }

    /**
     * SignalEvent(3): the user logged out, the pages follow; SignalEvent(8): the page's forecast is
     * being touched, the menu gives way.
     */
    @Subscribe
    public void onRank(SignalEvent holder) {
        if (holder.getCode() == 3) {
            showAreas();
        } else if (holder.getCode() == 8) {
            closeMenu();
        }
    }

    /**
     * The home page's place buttons: 0 the located area, 1 the home, 2 and 3 the school of the
     * first and second child, each on its page, which follows the home's only where there is one.
     */
    @Subscribe
    public void onPlaceChosen(PlaceChosenEvent holder) {
        updateAreas();
        List<HomeBean> homes = GlobalCache.homeAndChildSchool.getData().getHome();
        boolean hasHome = homes != null && homes.size() > 0;
        // Without a home every child page moves up one. Place 2 then opens page 1, place 0 always
        // page 0.
        viewPager.setCurrentItem(holder.getPlace() == 0 || hasHome ? holder.getPlace() : holder.getPlace() - 1);
    }

    /**
     * lngLat is "lng,lat".
     */
    static Area placeArea(int type, String name, String areaCode, String lngLat) {
        Area area = new Area();
        area.setAreaType(type);
        area.setName(name);
        area.setAreaCode(areaCode);
        // "113.26,23.13" gives lng "113.26" and lat "23.13"; without a comma both stay unset.
        if (lngLat != null && lngLat.contains(",")) {
            area.setLng(lngLat.split(",")[0]);
            area.setLat(lngLat.split(",")[1]);
        }
        return area;
    }

    /**
     * A saved city was deleted on the server (code 0): its page goes.
     */
    @Subscribe
    public void onCityDeleted(CityDeleteResult code) {
        if (code.getCode() == 0) {
            showAreas();
        }
    }

    /**
     * A city added on the server while the place manager was closed joins the saved areas.
     */
    @Subscribe
    public void onCityAdded(Area area) {
        // Only areas marked with this setting are appended; any other Area posted on the bus is
        // ignored.
        if ("ClicentReturnMessage".equals(area.getSetting())) {
            List<Area> areas = loadSavedAreas();
            // Appended last, so the new area's page comes after all others.
            areas.add(area);
            PrefsUtil.putString("userLocalData", new Gson().toJson(areas), this);
            showAreas();
        }
    }

    /**
     * A failed push registration (negative code) asks to retry, up to three retries; any other
     * result closes the question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRegistration(PushTagResult result) {
        // registerCount counts retries. From the third on, or on success, the question closes
        // instead of showing again.
        if (result.getResultCode() >= 0 || registerCount >= 3) {
            if (pushDialog != null) {
                pushDialog.dismiss();
            }
            return;
        }
        // One dialog is reused, so repeated failures update its message instead of stacking
        // dialogs.
        if (pushDialog == null) {
            pushDialog = new AlertDialog.Builder(this)
                    .setMessage(result.getMessage())
                    .setPositiveButton(R.string.main_push_retry, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
        pushDialog.setMessage(result.getMessage());
        pushDialog.show();
        // Buttons exist only after show(). A listener set on the button itself replaces the
        // built-in dismiss, so the dialog stays until the listener acts.
        pushDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RegisterPushClickListener(this));
        pushDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new MainDialogDismissListener(this, pushDialog));
    }

    /**
     * The screens and actions of menu item 4. A logged-out user is asked to log in under "mine".
     */
    void showMoreMenu() {
        final List<Integer> entries = new ArrayList<>();
        entries.add(R.string.more_mine);
        entries.add(R.string.more_places);
        entries.addAll(Arrays.asList(R.string.more_notification, R.string.more_stop_class, R.string.more_video,
                R.string.more_share, R.string.more_update, R.string.more_reload, R.string.more_clear_cache,
                R.string.more_about));
        String[] labels = new String[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(entries.get(i));
        }
        new AlertDialog.Builder(this)
                .setItems(labels, (dialog, which) -> onMoreEntry(entries.get(which)))
                .show();
    }

    private void onMoreEntry(int entry) {
        // "Mine" opens the personal screen when logged in and the login question otherwise.
        if (entry == R.string.more_mine && PrefsUtil.getBoolean("isLogin", false, this)) {
            startActivity(new Intent(this, PersonalActivity.class));
        } else if (entry == R.string.more_mine) {
            showLoginDialog();
        } else if (entry == R.string.more_notification) {
            startActivity(new Intent(this, NotificationSettingActivity.class));
        } else if (entry == R.string.more_stop_class) {
            startActivity(new Intent(this, StopClassInfoActivity.class));
        } else if (entry == R.string.more_video) {
            startActivity(new Intent(this, MovieWebViewActivity.class));
        } else if (entry == R.string.more_share) {
            new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(new ShareBoardListener(this))
                    .open();
        } else if (entry == R.string.more_update) {
            UpdateChecker.check(this, new UpdateCheckCallback(this, true));
        } else if (entry == R.string.more_reload) {
            confirm(R.string.main_reload_prompt, new MainReloadListener(this));
        } else if (entry == R.string.more_clear_cache) {
            confirm(R.string.main_clear_cache_prompt, new MainClearCacheListener(this));
        } else if (entry == R.string.more_places) {
            openForResult(EditPlaceActivity.class, 1100);
        } else if (entry == R.string.more_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }
    }

    private void confirm(int message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, okListener)
                .setNegativeButton(R.string.cancel, new MainDialogCancelListener(this))
                .show();
    }

    void showLoginDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.main_login_prompt)
                .setPositiveButton(R.string.main_login_go, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Set after show() for the same reason as the push dialog: the buttons exist only then,
        // and the dialog no longer closes by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new LoginRedirectClickListener(this, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new MainDialogDismissListener(this, dialog));
    }

    /**
     * A forced update (must_update 1) has no "later" button and cannot be cancelled.
     */
    static void showUpdateDialog(MainActivity activity, UpdateInfo info) {
        boolean forced = info.getMust_update() == 1;
        // A forced update also blocks back and outside taps through setCancelable(false).
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.main_update_title, info.getVersion_name()))
                .setMessage(info.getVersion_desc())
                .setCancelable(!forced)
                .setPositiveButton(R.string.main_update_now, null);
        if (!forced) {
            builder.setNegativeButton(R.string.main_update_later, null);
        }
        AlertDialog dialog = builder.show();
        // Set on the button so a click does not dismiss the dialog by itself. For a forced update
        // the dialog stays up after going to the store.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new UpdateDialogClickListener(activity, storeUrls(activity), info, dialog));
    }

    /**
     * The store links UpdateDialogClickListener picks by brand: 4 xiaomi, 5 huawei, 6 oppo and
     * 7 vivo; 0 to 3 are the plain market link.
     */
    private static String[] storeUrls(Context context) {
        String id = context.getPackageName();
        String market = "market://details?id=" + id;
        // The array position is the brand code, so the order must stay as listed.
        return new String[]{market, market, market, market, "mimarket://details?id=" + id,
                "appmarket://details?id=" + id, "oppomarket://details?packagename=" + id,
                "vivomarket://details?id=" + id};
    }

    static void openAppStore(MainActivity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    void openDownloadPage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.androidDownloadPageUrl)));
    }
}
