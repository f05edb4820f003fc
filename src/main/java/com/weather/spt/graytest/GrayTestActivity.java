/*
 * Shows a vertical diagnostics list. loadItems builds section headings (type 1) and label/value
 * rows (type 2) from app, device, stored login, push and area values, and initRecyclerView then
 * hands that list to a GrayTestAdapter. All values are read once in onCreate, so the list does not
 * refresh while the screen is open.
 */
package com.weather.spt.graytest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.db.Area;
import com.weather.spt.push.DeviceInfo;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class GrayTestActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private List<GrayTestItem> items;


    /**
     * The adapter keeps this same items list, so the list must already be filled; a null list
     * would fail when the adapter counts its items.
     */
    private void initRecyclerView() {

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        GrayTestAdapter adapter = new GrayTestAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    private void loadItems(){

        // Two-argument entries are headings and three-argument entries are copyable rows. Rows
        // appear in the order they are added.
        items = new ArrayList<>();

        items.add(new GrayTestItem("app基本信息", 1));

        items.add(new GrayTestItem("buildtime", "2019-05-09 12:31:53:509", 2));
        items.add(new GrayTestItem("appVersionName", getAppVersionName(), 2));
        items.add(new GrayTestItem("svn-version", "暂未", 2));

        items.add(new GrayTestItem("手机基本信息", 1));
        items.add(new GrayTestItem("IMEI", DeviceUtils.getImei(this), 2));
        items.add(new GrayTestItem("手机分辨率，尺寸，像素密度", "x", 2));
        items.add(new GrayTestItem("values", getString(R.string.values), 2));
        items.add(new GrayTestItem(" 手机厂商", DeviceInfo.getBrand(this), 2));
        items.add(new GrayTestItem(" PHONE_INFO", DeviceInfo.getModel(this), 2));

        items.add(new GrayTestItem("登陆用户个人信息", 1));
        items.add(new GrayTestItem("UserID", PrefsUtil.getString("userId", this), 2));
        items.add(new GrayTestItem("ClientID", PrefsUtil.getString("clientId", this), 2));
        items.add(new GrayTestItem("RegisterID", PrefsUtil.getString("PushRegistrationID", this), 2));
        items.add(new GrayTestItem("Token", PrefsUtil.getString("token", this), 2));
        // The flag defaults to false when it was never stored and becomes text by concatenation
        // with an empty string.
        items.add(new GrayTestItem("推送注册后台服务器是否成功",PrefsUtil.getBoolean("IsPushRegistrationIDToService",false,getApplicationContext()) + "" ,2));

        items.add(new GrayTestItem("本地推送记录", "x", 2));

        items.add(new GrayTestItem("其他", 1));
        items.add(new GrayTestItem("首页经纬度 ", getLastAreaLocation(), 2));
        items.add(new GrayTestItem("各上线版本下载地址", "x", 2));


    }


    /**
     * Parses the stored area JSON into an Area and returns "lng*lat", so lng 1.5 and lat 2.5 give
     * "1.5*2.5". When nothing is stored, the raw preference value is returned unchanged.
     */
    private String getLastAreaLocation(){
        String param = PrefsUtil.getString("last_area", this);
        if (!TextUtils.isEmpty(param)){
            Gson gson = new Gson();
            Area area = gson.fromJson(param,Area.class);
            param = area.getLng() + "*" + area.getLat();

        }
        return param;
    }

    private String getAppVersionName(){
        return "2.5.3";
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gray_test);


        // Must run before initRecyclerView, because the adapter is built from the items field.
        loadItems();

        initRecyclerView();





    }
}
