/*
 * Looks up places for typed keywords through the Tencent suggestion search and lets the user pick
 * one. Each text change sends the whole text as a new query for the current region;
 * PoiKeywordSearchCallback receives the results, and selectAddress takes the pick. For a home, the
 * pick goes out through UserChildPresenter, and this screen, as its HomeSaveListener, returns the
 * address only after the server answers with status 0.
 */
package com.weather.spt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.City;
import com.weather.spt.bean.HomeBean;
import com.weather.spt.bean.Province;
import com.weather.spt.bean.TXPoiAddressBean;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.presenter.HomeSaveListener;
import com.weather.spt.presenter.UserChildPresenter;
import com.weather.spt.push.AreaUtils;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place search by keyword within a region (extra "region", else the region view's city). For the
 * home (extra "areaType" 200) the picked place is saved on the server, a new home for "operType"
 * 1105 and the same home again for 1106; for any other type it goes back as extra "address".
 */
public class TXPoiKeywordSearchActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, HomeSaveListener {
    TextView regionView;
    SuggestionParam suggestionParam;
    RecyclerView resultListView;

    /**
     * 200 selects the server save; any other value just returns the pick.
     */
    private int areaType;
    private int operType;
    /**
     * Kept so that returnAddress can send the pick back after the asynchronous save answers.
     */
    private TXPoiAddressBean selectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_keyword_search);
        areaType = getIntent().getIntExtra("areaType", 0);
        // With no extra the operation is 1105, which sends id 0.
        operType = getIntent().getIntExtra("operType", 1105);

        findViewById(R.id.poi_search_back).setOnClickListener(new PlaceBackClickListener(this));
        regionView = findViewById(R.id.poi_search_region);
        String region = getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(region)) {
            regionView.setText(region);
        }
        regionView.setOnClickListener(this);
        // The region is read once here, from the view's text, which is the layout's own text when
        // the extra is empty.
        suggestionParam = new SuggestionParam().region(regionView.getText().toString());
        ((EditText) findViewById(R.id.poi_search_keyword)).addTextChangedListener(this);
        resultListView = findViewById(R.id.poi_search_result_list);
        resultListView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The region view opens a menu of the cities to search in.
     */
    @Override
    public void onClick(View v) {
        // The menu is rebuilt on every tap, listing each city of each province in the order
        // AreaUtils returns them.
        PopupMenu menu = new PopupMenu(this, regionView);
        for (Province province : AreaUtils.getProvinces(this)) {
            for (City city : province.getCityList()) {
                menu.getMenu().add(city.getCityName());
            }
        }
        menu.setOnMenuItemClickListener(new PoiKeywordRegionMenuListener(this));
        menu.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        suggestionParam.keyword(s.toString());
        // Every edit starts a new request, including one that empties the field, and the keyword
        // is always the full text.
        new TencentSearch(this).suggestion(suggestionParam, new PoiKeywordSearchCallback(this));
    }

    public void selectAddress(TXPoiAddressBean bean) {
        selectedAddress = bean;
        // Any areaType other than 200 returns the place at once, with no request.
        if (areaType != 200) {
            returnAddress();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", PrefsUtil.getString("userId", this));
            json.put("token", PrefsUtil.getString("token", this));
            json.put("client_id", DeviceUtils.getClientId(this));
            // Only operType 1106 sends the current home's id; 1105 and every other value send 0.
            json.put("id", operType == 1106 ? homeId() : 0);
            json.put("home_name", bean.getTitle());
            json.put("home_areacode", bean.getAdcode());
            // The parts are joined with no separator: province, city, district and street address
            // appended one after another.
            json.put("home_address", bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());
            // Longitude comes first; for example, longitude 113.3 and latitude 23.1 give
            // "113.3,23.1".
            json.put("home_lnglat", bean.getLongitude() + "," + bean.getLatitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress("正在保存...");
        UserChildPresenter presenter = new UserChildPresenter();
        presenter.setSaveHomeListener(this);
        presenter.saveHome(json);
    }

    private int homeId() {
        // Each level is checked for null, so a missing cache or an empty home list yields 0 rather
        // than an exception; otherwise the first home's id is used.
        if (GlobalCache.homeAndChildSchool != null && GlobalCache.homeAndChildSchool.getData() != null
                && GlobalCache.homeAndChildSchool.getData().getHome() != null
                && GlobalCache.homeAndChildSchool.getData().getHome().size() > 0) {
            HomeBean home = GlobalCache.homeAndChildSchool.getData().getHome().get(0);
            return home.getId();
        }
        return 0;
    }

    private void returnAddress() {
        Intent intent = new Intent();
        intent.putExtra("address", selectedAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(JSONObject json) {
        dismissProgress();
        // A reply without "status" reads as -1 and counts as a failure; its "desc" is shown while
        // the screen stays open.
        if (json.optInt("status", -1) == 0) {
            returnAddress();
        } else {
            Toast.makeText(this, json.optString("desc"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A network failure only shows a toast, so the user may pick again.
        dismissProgress();
        Toast.makeText(this, R.string.internet_error, Toast.LENGTH_SHORT).show();
    }
}
