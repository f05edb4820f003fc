/*
 * Lists the areas of the City passed as extra "city" in a RecyclerView, and
 * AreaDetailItemClickListener receives each tap. The listener can use mode, read from the intent's
 * flags, and requestCode to decide what a tap does. A result coming back for request 2200 that is
 * not a cancel is forwarded to this screen's caller, and this screen then closes.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.adapter.AreaDetailAdapter;
import com.weather.spt.bean.Area;
import com.weather.spt.bean.City;
import com.weather.spt.common.BaseActivity;

import java.util.List;

/**
 * The areas of extra "city". Mode 1111 (intent flags) returns the tapped area; mode 2222 opens the
 * alert settings for it with extra "requestCode".
 */
public class AreaDetailActivity extends BaseActivity {
    int mode;
    int requestCode;
    City city;
    List<Area> areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_detail);
        // The mode is carried in the intent's flags, not in an extra.
        mode = getIntent().getFlags();
        // 0 when the extra is absent.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        city = (City) getIntent().getSerializableExtra("city");
        // Extra "city" must be present; without it this line fails with a NullPointerException.
        areas = city.getAreaList();

        findViewById(R.id.area_detail_back).setOnClickListener(new PlaceBackClickListener(this));
        ((TextView) findViewById(R.id.area_detail_title)).setText(city.getCityName());
        RecyclerView areaList = findViewById(R.id.area_detail_list);
        areaList.setLayoutManager(new LinearLayoutManager(this));
        AreaDetailAdapter adapter = new AreaDetailAdapter(this, areas);
        adapter.setItemClickListener(new AreaDetailItemClickListener(this));
        areaList.setAdapter(adapter);
    }

    /**
     * The alert settings' answer goes back to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result keeps this screen open so the user can pick another area; any other
        // result and its data go back unchanged to whoever opened this screen.
        if (requestCode == 2200 && resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }
}
