/*
 * Flattens the provinces from AreaUtils into one list of city names, in province order and then
 * city order, and shows it through ChooseCityAdapter. Clicks go to ChooseCityItemClickListener,
 * which is given this activity and its fields. A RESULT_OK for request 1 is handed back to this
 * screen's caller together with its data, and the screen closes, so both screens close in one
 * step.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.adapter.ChooseCityAdapter;
import com.weather.spt.bean.City;
import com.weather.spt.bean.Province;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.push.AreaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the city to search a place in; extras "areaType", "operType" and "address" go on to
 * TXPoiKeywordSearchActivity, whose answer comes back to the caller.
 */
public class ChooseCityActivity extends BaseActivity {
    int areaType;
    int operType;
    String address;
    /**
     * Holds names only. A row's position is its place in the flattened province-then-city order.
     */
    List<String> regions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        // Both codes default to 0 when the extra is absent.
        areaType = getIntent().getIntExtra("areaType", 0);
        operType = getIntent().getIntExtra("operType", 0);
        address = getIntent().getStringExtra("address");
        for (Province province : AreaUtils.getProvinces(this)) {
            for (City city : province.getCityList()) {
                regions.add(city.getCityName());
            }
        }

        findViewById(R.id.choose_city_back).setOnClickListener(new PlaceBackClickListener(this));
        ListView listView = findViewById(R.id.choose_city_list);
        listView.setAdapter(new ChooseCityAdapter(this, regions));
        listView.setOnItemClickListener(new ChooseCityItemClickListener(this));
    }

    /**
     * Gives the listeners this activity as a Context.
     */
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, a cancel included, leaves the list open for another pick.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
