/*
 * Builds the place grid from the cached homes and children, which are used only when logged in,
 * from the cities in pref "userLocalData", and from placeholders, then asks CachedWeatherPresenter
 * for each real row's weather. areas and the adapter's weathers stay aligned by index. Adding a
 * city goes through the bound CityManageService when logged in, and the binder answers through
 * onCityAdded or setAddError; otherwise the city is inserted at once. Deletes go through the
 * binder and return as EventBus events. At start the homes and children are also fetched again,
 * and the grid is rebuilt when they arrive.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weather.spt.adapter.OnAreaOperationListener;
import com.weather.spt.adapter.PlaceEditAdapter;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.ChildrenBean;
import com.weather.spt.bean.City;
import com.weather.spt.bean.HomeBean;
import com.weather.spt.bean.UserHomeAndChildSchool;
import com.weather.spt.bean.WeatherBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.db.Area;
import com.weather.spt.db.OperationDB;
import com.weather.spt.event.CityDeleteResult;
import com.weather.spt.presenter.SchoolListener;
import com.weather.spt.presenter.UserChildPresenter;
import com.weather.spt.presenter.WeatherListener;
import com.weather.spt.presenter.CachedWeatherPresenter;
import com.weather.spt.push.AreaUtils;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.service.CityManageBinder;
import com.weather.spt.service.CityManageService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The place manager: the home (200), two child slots (300), the saved cities (0) of pref
 * "userLocalData" and a last slot to add a city. Placeholder rows stand for a place not yet added.
 */
public class EditPlaceActivity extends BaseActivity implements OnAreaOperationListener,
        SchoolListener, WeatherListener {
    /**
     * Handed to every new adapter, so a rebuild keeps the current mode.
     */
    boolean editMode;
    View editButton;
    PlaceEditAdapter placeAdapter;
    /**
     * Set by PlaceServiceConnection. It stays null until the service is bound, so every use checks
     * it first.
     */
    CityManageBinder cityManageBinder;
    /**
     * Order: index 0 is the home, 1 and 2 are the children, then the saved cities, and last the
     * add slot.
     */
    List<Area> areas = new ArrayList<>();

    private GridView gridView;
    private PlaceServiceConnection serviceConnection;
    private UserChildPresenter schoolPresenter;
    /**
     * The city waiting for the server's id before it is added.
     */
    private Area pendingArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_place);
        editButton = findViewById(R.id.edit_place_button);
        editButton.setOnClickListener(new EditPlaceButtonClickListener(this));
        findViewById(R.id.edit_place_back).setOnClickListener(new PlaceBackClickListener(this));

        gridView = findViewById(R.id.edit_place_grid);
        gridView.setOnItemClickListener(new EditPlaceItemClickListener(this));
        gridView.setOnItemLongClickListener(new EditPlaceItemLongClickListener(this));
        showPlaces();

        // Registered here and unregistered first thing in onDestroy.
        EventBus.getDefault().register(this);
        serviceConnection = new PlaceServiceConnection(this);
        bindService(new Intent(this, CityManageService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        schoolPresenter = new UserChildPresenter();
        schoolPresenter.setQueryListener(this);
        loadHomeAndChildren();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (cityManageBinder != null) {
            // Removes the binder's reference to this activity before the unbind.
            cityManageBinder.setEditPlaceActivity(null);
        }
        unbindService(serviceConnection);
        super.onDestroy();
    }

    public Context getActivityContext() {
        return this;
    }

    private boolean isLogin() {
        return PrefsUtil.getBoolean("isLogin", false, getApplication());
    }

    private void loadHomeAndChildren() {
        // When logged out no request is made, and the home and child rows stay placeholders.
        if (isLogin()) {
            schoolPresenter.queryHomesAndChildren(PrefsUtil.getString("userId", this), DeviceUtils.getClientId(this),
                    PrefsUtil.getString("token", this));
        }
    }

    @Override
    public void onSchoolLoaded(UserHomeAndChildSchool school) {
        // Replaces the whole shared cache that ChildEditActivity also edits.
        GlobalCache.homeAndChildSchool = school;
        showPlaces();
    }

    @Override
    public void onSchoolError(Throwable throwable) {
    }

    /**
     * Builds the rows anew, each with an empty weather until its own arrives.
     */
    void showPlaces() {
        List<HomeBean> homes = null;
        List<ChildrenBean> children = null;
        // When logged out, the cache is ignored even if it holds data.
        if (isLogin() && GlobalCache.homeAndChildSchool != null && GlobalCache.homeAndChildSchool.getData() != null) {
            homes = GlobalCache.homeAndChildSchool.getData().getHome();
            children = GlobalCache.homeAndChildSchool.getData().getChildren();
        }
        areas.clear();
        // Only the first home gets a row.
        if (homes != null && homes.size() > 0) {
            HomeBean home = homes.get(0);
            areas.add(MainActivity.placeArea(200, home.getHome_name(), home.getHome_areacode(), home.getHome_lnglat()));
        } else {
            areas.add(placeholder(200));
        }
        // Exactly two child rows. With one child, index 1 shows the child and index 2 a
        // placeholder; a third child is not shown.
        for (int i = 0; i < 2; i++) {
            if (children != null && children.size() > i) {
                ChildrenBean child = children.get(i);
                areas.add(MainActivity.placeArea(300, child.getChild_name(), child.getSchool_areacode(), child.getSchool_lnglat()));
            } else {
                areas.add(placeholder(300));
            }
        }
        areas.addAll(loadCities());
        areas.add(placeholder(0));

        // One empty weather per row, so adapter positions match areas before any reply arrives.
        List<WeatherBean> weathers = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            weathers.add(new WeatherBean());
        }
        placeAdapter = new PlaceEditAdapter(this, areas, this);
        placeAdapter.setEditMode(editMode);
        placeAdapter.addWeathers(weathers);
        gridView.setAdapter(placeAdapter);
        // Placeholders get no request, and each real row gets its own presenter.
        for (Area area : areas) {
            if (!area.isPlaceholderArea()) {
                new CachedWeatherPresenter(this, this).loadWeather(area);
            }
        }
    }

    private List<Area> loadCities() {
        String json = PrefsUtil.getString("userLocalData", this);
        // An absent or empty pref gives an empty list, and so does a Gson result of null.
        List<Area> cities = TextUtils.isEmpty(json) ? null
                : new Gson().<List<Area>>fromJson(json, new TypeToken<List<Area>>() {}.getType());
        return cities == null ? new ArrayList<Area>() : cities;
    }

    private void saveCities() {
        List<Area> cities = new ArrayList<>();
        for (Area area : areas) {
            // Only real city rows (type 0) are saved, so the home, child and placeholder rows
            // never go into the pref.
            if (area.getAreaType() == 0 && !area.isPlaceholderArea()) {
                cities.add(area);
            }
        }
        PrefsUtil.putString("userLocalData", new Gson().toJson(cities), this);
    }

    private static Area placeholder(int type) {
        Area area = new Area();
        area.setAreaType(type);
        area.setPlaceholderArea(true);
        return area;
    }

    @Override
    public void onWeatherLoaded(Area area, WeatherBean weatherBean) {
        // A reply with no weather, or for an area no longer in areas (index -1), is dropped.
        int position = areas.indexOf(area);
        if (position >= 0 && weatherBean != null) {
            placeAdapter.replaceWeather(position, weatherBean);
        }
    }

    @Override
    public void onWeatherError(Area area, Throwable e) {
    }

    @Override
    public void onEmptyArea() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area picked on the search screens comes back as a City, and its area id becomes the
        // code.
        if (requestCode == 1100 && resultCode == 1101 && data != null) {
            City city = (City) data.getSerializableExtra("areaResult");
            addCity(String.valueOf(city.getArea().getAreaId()));
        } else if ((requestCode == 1102 || requestCode == 1103) && resultCode == RESULT_OK) {
            showPlaces();
            loadHomeAndChildren();
        }
    }

    /**
     * A logged-in user's city is added on the server first and shows once its id comes back.
     */
    private void addCity(String areaCode) {
        // Duplicates are checked only among city rows, so a code that a home or school also uses
        // can still be added.
        for (Area area : areas) {
            if (areaCode.equals(area.getAreaCode()) && area.getAreaType() == 0) {
                Toast.makeText(this, R.string.place_city_added, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Area area = new Area();
        area.setAreaCode(areaCode);
        // The code was made from an int id, so parseInt takes it back.
        area.setName(AreaUtils.getAreaName(this, Integer.parseInt(areaCode)));
        if (isLogin() && cityManageBinder != null) {
            // Only one city waits at a time; a second add before the reply replaces it.
            pendingArea = area;
            // isLoggedIn re-reads the user id, which may have come with a login after the start.
            cityManageBinder.isLoggedIn();
            try {
                cityManageBinder.addCityOnCloud(areaCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When logged out or not yet bound, the city is inserted at once without a cid.
            insertCity(area);
        }
    }

    private void insertCity(Area area) {
        // Inserted just before the add slot, and the weather at the same position, to keep both
        // lists aligned. For example, 3 fixed rows, 2 cities and the add slot make size 6, so the
        // new city goes to position 5.
        int position = areas.size() - 1;
        areas.add(position, area);
        placeAdapter.insertWeather(position, new WeatherBean());
        saveCities();
        new OperationDB(null).addAreaItem(area, false);
        new CachedWeatherPresenter(this, this).loadWeather(area);
    }

    public void onCityAdded(int cid) {
        // A reply that has no pending city is ignored.
        if (pendingArea != null) {
            pendingArea.setCid(cid);
            insertCity(pendingArea);
            pendingArea = null;
        }
    }

    public void setAddError(boolean addError) {
        // The pending city is dropped whatever the flag says.
        pendingArea = null;
    }

    @Override
    public void onAreaOperation(Area area, String oper) {
        if ("DeleteForClient".equals(oper)) {
            if (cityManageBinder != null) {
                // Deleted on the server by cid. Without a binder the adapter gets code 1 directly.
                cityManageBinder.deleteCity(area.getCid());
            } else {
                placeAdapter.onDeleteResult(1);
            }
        }
    }

    @Subscribe
    public void onDeleteResult(CityDeleteResult code) {
        // The event's code goes to the adapter unchanged.
        placeAdapter.onDeleteResult(code.getCode());
    }

    /**
     * The adapter posts a removed city; the saved list follows.
     */
    @Subscribe
    public void onAreaChanged(Area area) {
        // Only a "DeleteForClient" change is acted on. saveCities writes the city rows now in
        // areas, and the row is also removed from the database.
        if ("DeleteForClient".equals(area.getSetting())) {
            saveCities();
            new OperationDB(null).deleteAreaItem(area.getAreaCode(), false);
        }
    }
}
