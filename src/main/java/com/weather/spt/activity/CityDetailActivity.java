/*
 * Lists cities filled in one of three ways from the "province" extra. It also shows saved searches
 * and a search box whose results take the place of both lists. Clicks are handled by separate
 * listeners that are given this activity and read its fields: CityToAreaClickListener for ordinary
 * cities, CityResultClickListener for a municipality's areas, and AreaSelectClickListener for a
 * long press on a search result. Results of the screens they open come back through
 * onActivityResult.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.adapter.CityDetailAdapter;
import com.weather.spt.adapter.SearchResultAdapter;
import com.weather.spt.bean.Area;
import com.weather.spt.bean.City;
import com.weather.spt.bean.Province;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.push.AreaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of extra "province" (every city when it is absent). The mode travels in the intent
 * flags: 1111 picks a place for the place list, 2222 an area for the shortcut alerts (extra
 * "requestCode"). A municipality lists its areas as cities and, in mode 1111, returns them at once.
 */
public class CityDetailActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    /**
     * The raw intent flags value, compared with 1111 and 2222.
     */
    int mode;
    int requestCode;
    Province province;
    List<City> cities = new ArrayList<>();
    City selectedCity;
    List<Area> areas = new ArrayList<>();
    SearchView searchView;

    private final List<String> histories = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private TextView titleView;
    private View historyLayout;
    private RecyclerView cityList;
    private RecyclerView resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_detail);
        // getFlags returns every flag that is set, so the mode matches 2222 only when no other
        // flag was added.
        mode = getIntent().getFlags();
        requestCode = getIntent().getIntExtra("requestCode", 0);
        province = (Province) getIntent().getSerializableExtra("province");

        findViewById(R.id.city_detail_back).setOnClickListener(new PlaceBackClickListener(this));
        titleView = findViewById(R.id.city_detail_title);
        searchView = findViewById(R.id.city_detail_search);
        searchView.setOnQueryTextListener(this);
        historyLayout = findViewById(R.id.city_detail_history_layout);
        findViewById(R.id.city_detail_history_clear).setOnClickListener(new CityDetailHistoryClearListener(this));
        ListView historyList = findViewById(R.id.city_detail_history_list);
        historyAdapter = new ArrayAdapter<>(this, R.layout.item_place_detail, R.id.item_place_detail, histories);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new CityDetailHistoryItemListener(this, histories));
        cityList = findViewById(R.id.city_detail_list);
        cityList.setLayoutManager(new LinearLayoutManager(this));
        resultList = findViewById(R.id.city_detail_result_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));

        CityDetailAdapter adapter = new CityDetailAdapter(this, cities);
        // Without a province, the cities of all provinces are joined in province order.
        if (province == null) {
            for (Province each : AreaUtils.getProvinces(this)) {
                cities.addAll(each.getCityList());
            }
            adapter.setItemClickListener(new CityToAreaClickListener(this));
        } else if (mode != 2222 && province.getProvinceId() == province.getCityList().get(0).getCityId()) {
            for (Area area : province.getCityList().get(0).getAreaList()) {
                // Each area becomes a City that has the area's id and name but no area list.
                City city = new City();
                city.setCityId(area.getAreaId());
                city.setCityName(area.getAreaName());
                cities.add(city);
            }
            adapter.setItemClickListener(new CityResultClickListener(this));
        } else {
            cities.addAll(province.getCityList());
            adapter.setItemClickListener(new CityToAreaClickListener(this));
        }
        // The title is left as it is when all cities are listed.
        if (province != null) {
            setTitleText(province.getProvinceName());
        }
        cityList.setAdapter(adapter);
        // The history is read once here; CityDetailHistoryClearListener and the item listener
        // share the same histories list.
        showHistory();
    }

    public Context getActivityContext() {
        return this;
    }

    void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the saved searches of pref "history", as PlaceSearchActivity keeps them.
     */
    void showHistory() {
        PlaceSearchActivity.readHistory(getApplication(), histories);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Each submit replaces areas and builds a new adapter. The result list then takes the
        // place of the history and city lists.
        areas = AreaUtils.searchAreas(this, query);
        SearchResultAdapter adapter = new SearchResultAdapter(this, areas);
        // Search results react only to a long press.
        adapter.setItemLongClickListener(new AreaSelectClickListener(this));
        resultList.setAdapter(adapter);
        resultList.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the box brings back the history and city lists. Returning false leaves the
        // default handling to SearchView.
        if (TextUtils.isEmpty(newText)) {
            resultList.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
            cityList.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * The area picked in AreaDetailActivity (1100), or the alert settings' answer (2200), goes
     * back to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1100 passes back only result code 1101. Request 2200 passes back any code except
        // RESULT_CANCELED, for example RESULT_OK.
        if ((requestCode == 1100 && resultCode == 1101) || (requestCode == 2200 && resultCode != RESULT_CANCELED)) {
            setResult(resultCode, data);
            finish();
        }
    }
}
