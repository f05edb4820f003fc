/*
 * Each page reads its Area from the arguments in onCreate; onCreateView then finds the views and
 * calls loadWeather. Results arrive by two routes: CachedWeatherPresenter calls the
 * WeatherListener methods, and WeatherPresenter calls the WeatherView methods, where showWeather
 * caches the bean and then joins the same onWeatherLoaded. onWeatherLoaded fills the views, queues
 * the heavy building on one single-thread executor and, once per view, asks BackgroundPresenter
 * for a background, whose answer comes back through onSuccess. Callbacks can arrive after the view
 * is gone, so the ones that touch views first check getView() and return early when it is null.
 */
package com.weather.spt.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.bean.StopClassBean;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.db.Area;
import com.weather.spt.presenter.WeatherBackgroundListener;
import com.weather.spt.presenter.BackgroundPresenter;
import com.weather.spt.presenter.WeatherListener;
import com.weather.spt.presenter.WeatherPresenter;
import com.weather.spt.presenter.CachedWeatherPresenter;
import com.weather.spt.presenter.WeatherView;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.view.ForecastContentView;
import com.weather.spt.view.TeramlContentView;
import com.weather.spt.view.VpSwipeRefreshLayout;
import com.weather.spt.view.XScrollView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One home page: the weather of one area. It loads through CachedWeatherPresenter (disk cache within a
 * day, else the server) and shows an error view with a retry button when loading fails; pulling
 * the page down, or reloading it, asks the server again through WeatherPresenter and caches what
 * comes back.
 */
public class HomeWeatherFragment extends Fragment implements WeatherListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, WeatherBackgroundListener, WeatherView {

    /**
     * Level of each school-closure signal, category 11B44 + "_" + severity: severity 1 is the
     * strongest, 6 means classes go on, so a higher level is a stronger signal.
     */
    public static final Map<String, Integer> tkCodeLevels = new HashMap<>();

    static {
        // The level is 6 minus the severity, so the six levels run from 0 to 5; for example
        // "11B44_2" gives 6 - 2 = 4.
        tkCodeLevels.put("11B44_6", 0);
        tkCodeLevels.put("11B44_5", 1);
        tkCodeLevels.put("11B44_4", 2);
        tkCodeLevels.put("11B44_3", 3);
        tkCodeLevels.put("11B44_2", 4);
        tkCodeLevels.put("11B44_1", 5);
    }

    /**
     * Read from the "area" argument in onCreate; read later by the loads and by getArea.
     */
    Area area;
    /**
     * Null until the first load finishes, then replaced by each later result.
     */
    WeatherBean weatherBean;
    /**
     * Set when the instance is created, so a page the system recreates gets a new value.
     */
    String fragmentUUID = UUID.randomUUID().toString();
    /**
     * The what of the weather bundle messages; FragmentUpdateHandler handles 0.
     */
    int messageWhat = 0;
    /**
     * Created in onCreate and given this fragment.
     */
    Handler handler;
    /**
     * Set in onCreateView as a method reference to the upper live layout, so a bundle goes
     * straight to setWeatherData.
     */
    OnAreaBundleListener areaBundleListener;
    /**
     * Set in onCreateView as a method reference to the lower live layout's setAirQuality.
     */
    OnBundleListener bundleListener;
    VpSwipeRefreshLayout refreshLayout;
    /**
     * Stays 0 until the first onWeatherLoaded sets it to 1.
     */
    int displayMode;
    ImageView firstChildIcon;
    ImageView secondChildIcon;
    /**
     * Built in initPlaceButtons with memory and disk caching turned on.
     */
    DisplayImageOptions displayOptions;
    PopupWindow childPopupWindow;
    View childButton;

    private Context hostContext;
    /**
     * Holds the application context rather than the activity. It is created once per fragment and
     * kept across view rebuilds.
     */
    private CachedWeatherPresenter presenter;
    /**
     * Has one thread, so its tasks run in the order they are queued. It lives until onDestroy, not
     * onDestroyView.
     */
    private ExecutorService executor;
    private XScrollView scrollView;
    private View loadingView;
    private View errorView;
    private TextView errorTextView;
    private View retryButton;
    private ForecastContentView forecastView;
    private TeramlContentView hourlyChartView;
    private WebRainingLayout rainingLayout;
    private ImageView backgroundView;
    private TextView stopClassView;
    /**
     * Non-null once this view has asked for a background. onDestroyView resets it, so the next
     * view asks again.
     */
    private rx.Subscription backgroundSubscription;
    /**
     * Replaced on every load or refresh. Only the latest subscription is unsubscribed in
     * onDestroyView.
     */
    private rx.Subscription stopClassSubscription;

    /**
     * The area goes into the arguments as a Serializable, so the framework keeps it when it
     * recreates the fragment. onCreate reads it back under the same "area" key.
     */
    public static HomeWeatherFragment newInstance(Area area, boolean isLocation, int position) {
        HomeWeatherFragment fragment = new HomeWeatherFragment();
        Bundle args = new Bundle();
        args.putSerializable("area", area);
        args.putBoolean("isLocation", isLocation);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present, so the fragment has to be made through newInstance; otherwise
        // this line throws a NullPointerException.
        area = (Area) getArguments().getSerializable("area");
        // The application context outlives the activity, and the presenter and the prefs reads use
        // it.
        hostContext = getActivity().getApplicationContext();
        handler = new FragmentUpdateHandler(this);
        executor = Executors.newSingleThreadExecutor();
        presenter = new CachedWeatherPresenter(this, hostContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_home_weather, container, false);
        refreshLayout = rootView.findViewById(R.id.home_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        scrollView = rootView.findViewById(R.id.home_scroll_view);
        loadingView = rootView.findViewById(R.id.home_loading);
        errorView = rootView.findViewById(R.id.home_error_view);
        errorTextView = rootView.findViewById(R.id.home_error_text);
        retryButton = rootView.findViewById(R.id.home_retry_button);
        retryButton.setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.home_area_name)).setText(area.getName());

        WeatherLiveAboveLayout aboveLayout = rootView.findViewById(R.id.home_live_above);
        WeatherLiveBelowLayout belowLayout = rootView.findViewById(R.id.home_live_below);
        // These references bridge the bundle listener interfaces to the two live layouts, so the
        // bundle task can deliver a bundle without knowing the layout types.
        areaBundleListener = aboveLayout::setWeatherData;
        bundleListener = belowLayout::setAirQuality;
        forecastView = rootView.findViewById(R.id.home_forecast);
        hourlyChartView = rootView.findViewById(R.id.home_hourly_chart);
        rainingLayout = rootView.findViewById(R.id.home_raining);
        // Must come after forecastView is found, since initPlaceButtons sets a touch listener on
        // it.
        initPlaceButtons(rootView, inflater);
        stopClassView = rootView.findViewById(R.id.home_stop_class);
        // The background shown last time, until the server's list names the current one.
        backgroundView = rootView.findViewById(R.id.home_background_image);
        // The value under "background_update_time" is used as an image URL here and compared with
        // the server's URL in onSuccess.
        String background = PrefsUtil.getString("background_update_time", hostContext);
        if (!TextUtils.isEmpty(background)) {
            ImageLoader.getInstance().displayImage(background, backgroundView, new SavedBackgroundListener(this));
        }

        // Runs last because it touches refreshLayout, loadingView and errorView, which must
        // already be found.
        loadWeather();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the cached load and the background request for the view being torn down. Nulling
        // backgroundSubscription lets the next view request its own background.
        presenter.cancelLoad();
        if (backgroundSubscription != null) {
            backgroundSubscription.unsubscribe();
            backgroundSubscription = null;
        }
        if (stopClassSubscription != null) {
            stopClassSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Shut down only with the fragment, because the executor outlives view rebuilds. Tasks
        // queued after this point are rejected.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Hides the error view first. The full loading view appears only when no pull is already
     * showing the refresh spinner, so two indicators never show at once.
     */
    void loadWeather() {
        errorView.setVisibility(View.GONE);
        if (!refreshLayout.isRefreshing()) {
            loadingView.setVisibility(View.VISIBLE);
        }
        presenter.loadWeather(area);
        // A placeholder has no real area code, so it gets no school-closure request.
        if (!area.isPlaceholderArea()) {
            stopClassSubscription = new WeatherPresenter(this).loadStopSchoolStatus(area.getAreaCode());
        }
    }

    /**
     * Asks the server again, as a pull does, behind the loading view; a page whose view is not made
     * yet loads when it is.
     */
    public void reload() {
        // Before onCreateView there are no views to change, and onCreateView loads anyway.
        // loadingView is shown here because onRefresh does not show it.
        if (getView() != null) {
            loadingView.setVisibility(View.VISIBLE);
            onRefresh();
        }
    }

    @Override
    public void onWeatherLoaded(Area loadedArea, WeatherBean weatherBean) {
        // A late result for a destroyed view is dropped, and the bean is not kept either.
        if (getView() == null) {
            return;
        }
        this.weatherBean = weatherBean;
        // The forecast now scrolls sideways, so a drag on it must not pull to refresh.
        displayMode = 1;
        // Ends both indicators: the pull spinner and the full loading view.
        refreshLayout.setRefreshing(false);
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // The bundle, forecast and chart are built in turn on the executor and posted back.
        executor.execute(new WeatherBundleTask(this, weatherBean));
        // The forecast and the chart share the executor, so their work queues behind the bundle
        // task in submit order.
        forecastView.loadForecast(weatherBean.getRows(), executor);
        // Needs at least one row and an area code of at least two characters; for example, the
        // code "123456" passes "12".
        hourlyChartView.loadData(weatherBean.getRows().get(0).getG(), area.getAreaCode().substring(0, 2), executor);
        rainingLayout.loadRainingForecast(area.getAreaCode());
        // Requested only on the first result for a view; pulls reuse the background already asked
        // for.
        if (backgroundSubscription == null) {
            // The server's background for this sky and screen size.
            BackgroundPresenter client = new BackgroundPresenter();
            client.setListener(this);
            backgroundSubscription = client.requestWeatherBackground(weatherBean.getRows().get(0).getSk_s(),
                    DeviceUtils.getScreenWidth(hostContext), DeviceUtils.getScreenHeight(hostContext));
        }
    }

    @Override
    public void onWeatherError(Area failedArea, Throwable e) {
        // Logs before the view check, so errors that arrive after the view is gone are still
        // recorded.
        Log.e("HomeWeatherFragment", "onWeatherError: " + area.getAreaCode(), e);
        if (getView() == null) {
            return;
        }
        // A load failure can be retried, so the retry button is shown.
        showErrorView(R.string.home_load_error, true);
    }

    @Override
    public void onEmptyArea() {
        if (getView() != null) {
            // An empty area is not a failure, so no retry button is offered.
            showErrorView(R.string.home_empty_area, false);
        }
    }

    /**
     * Stops both indicators first. INVISIBLE keeps the scroll view's layout space while the error
     * view covers it.
     */
    private void showErrorView(int textRes, boolean canRetry) {
        refreshLayout.setRefreshing(false);
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.INVISIBLE);
        errorTextView.setText(textRes);
        retryButton.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A placeholder has no code or coordinates to send, so it goes back through the cached
        // route instead of the server.
        if (area.isPlaceholderArea()) {
            loadWeather();
            return;
        }
        errorView.setVisibility(View.GONE);
        // A fresh presenter is made for each pull. Its results come back through showWeather,
        // showStopClass and the two error methods.
        WeatherPresenter weatherPresenter = new WeatherPresenter(this);
        weatherPresenter.loadCityWeather(area.getAreaCode(), area.getLng(), area.getLat());
        stopClassSubscription = weatherPresenter.loadStopSchoolStatus(area.getAreaCode());
    }

    @Override
    public void onClick(View v) {
        // Retry reloads through the cached route and returns the content to the top.
        if (v.getId() == R.id.home_retry_button) {
            loadWeather();
            scrollView.scrollToTop();
        }
    }

    /**
     * The shortcut, home and children buttons, the children popup and the forecast's touch lock.
     */
    private void initPlaceButtons(View rootView, LayoutInflater inflater) {
        // Each listener holds this fragment and reads its state when clicked.
        rootView.findViewById(R.id.home_shortcut_button).setOnClickListener(new ShortcutClickListener(this));
        rootView.findViewById(R.id.home_place_button).setOnClickListener(new PlaceActionClickListener(this));
        childButton = rootView.findViewById(R.id.home_children_button);
        childButton.setOnClickListener(new ChildrenClickListener(this));
        View popupView = inflater.inflate(R.layout.home_child_popup, null);
        firstChildIcon = popupView.findViewById(R.id.home_first_child);
        secondChildIcon = popupView.findViewById(R.id.home_second_child);
        firstChildIcon.setOnClickListener(new FirstChildClickListener(this));
        secondChildIcon.setOnClickListener(new SecondChildClickListener(this));
        // A focusable popup sized to its content, which shows the two child icons.
        childPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // Runs after forecastView has been found in onCreateView.
        forecastView.setOnTouchListener(new ForecastTouchListener(this));
    }

    public Area getArea() {
        return area;
    }

    public WeatherBean getWeatherBean() {
        return weatherBean;
    }

    public Context getHostContext() {
        return hostContext;
    }

    /**
     * When no background image can be shown, the page falls back to a flat colour.
     */
    void onBackgroundLoadFailed() {
        if (getView() != null) {
            getView().setBackgroundResource(R.color.home_background);
        }
    }

    void onImageLoadFailed() {
        onBackgroundLoadFailed();
    }

    /**
     * The server's background list: its image is shown unless it is the one already shown.
     */
    @Override
    public void onSuccess(JSONObject json) {
        // optString gives an empty string when the key is missing, so the check below covers both
        // a missing and an empty URL.
        String url = json.optString("img_url");
        // A URL equal to the saved one was already shown by onCreateView, so it is not loaded
        // twice.
        if (getView() != null && !TextUtils.isEmpty(url)
                && !url.equals(PrefsUtil.getString("background_update_time", hostContext))) {
            ImageLoader.getInstance().displayImage(url, backgroundView, new BackgroundImageListener(this, url));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the background saved earlier stays on screen.
        Log.w("HomeWeatherFragment", "background list not loaded", throwable);
    }

    /**
     * The server's weather after a pull: shown, and saved as CachedWeatherPresenter's fresh copy.
     */
    @Override
    public void showWeather(WeatherBean weatherBean, boolean allowDataLoad) {
        // Stamped before caching, so the bean's age counts from this fetch.
        weatherBean.setSaveTime(System.currentTimeMillis());
        // Cached before display, so a later cached load finds this copy even if the view is gone.
        presenter.cacheWeather(weatherBean);
        onWeatherLoaded(area, weatherBean);
    }

    /**
     * The school closures of the area, one title a line; none hides the notice.
     */
    @Override
    public void showStopClass(StopClassBean stopClassBean) {
        if (getView() == null) {
            return;
        }
        // Titles are joined with newlines; for example, titles "A" and "B" give "A\nB". A null or
        // empty list gives empty text, and the notice is hidden.
        StringBuilder text = new StringBuilder();
        if (stopClassBean.getStop_list() != null) {
            for (StopClassBean.StopListBean stop : stopClassBean.getStop_list()) {
                text.append(text.length() > 0 ? "\n" : "").append(stop.getStop_title());
            }
        }
        stopClassView.setText(text);
        stopClassView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWeatherError(int loaderId, Throwable throwable) {
        // Only loader 0 is the weather load; other ids are ignored here.
        if (loaderId == 0) {
            onWeatherError(area, throwable);
        }
    }

    @Override
    public void showStopClassError(int loaderId, Throwable throwable) {
        // Only logged, so a failed closure request leaves the notice as it was.
        Log.w("HomeWeatherFragment", "showStopClassError: " + loaderId, throwable);
    }
}
