/*
 * Lets the user add a place by browsing provinces or by searching. onCreate shows the saved
 * searches and loads the provinces on a worker thread, and showProvinces puts them into the browse
 * list. A submitted query is also run on a worker thread: it stores the matches in areas and posts
 * message 202 to the handler. Past searches live in the "history" pref as one comma-joined string,
 * read by readHistory and written by saveSearchHistory. When an activity opened deeper returns
 * result code 1101, this screen passes the result on to its own caller.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.adapter.PlaceAdapter;
import com.weather.spt.adapter.SearchResultAdapter;
import com.weather.spt.bean.Area;
import com.weather.spt.bean.City;
import com.weather.spt.bean.Province;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.push.AreaUtils;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds a city: browse province, city and area, or search an area by name (a long press on a result
 * picks it). Both return 1101 with "areaResult".
 */
public class PlaceSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    /**
     * Each search replaces this list whole from a worker thread, and showSearchResult builds a new
     * adapter over it.
     */
    List<Area> areas = new ArrayList<>();
    City resultCity;
    /**
     * Read by showProvinces, so it must be set before that runs.
     */
    List<Province> provinces;
    /**
     * A field initializer runs while the activity is constructed on the main thread, so the
     * handler posts its messages to the UI thread.
     */
    Handler handler = new Handler(new PlaceSearchHandlerCallback(this));
    SearchView searchView;

    /**
     * The same list backs historyAdapter and the history item listener, so it is changed in place
     * and never reassigned.
     */
    private final List<String> histories = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private View historyLayout;
    private RecyclerView provinceList;
    private RecyclerView resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_search);
        findViewById(R.id.place_search_back).setOnClickListener(new PlaceBackClickListener(this));
        searchView = findViewById(R.id.place_search_search);
        searchView.setOnQueryTextListener(this);
        historyLayout = findViewById(R.id.place_search_history_layout);
        findViewById(R.id.place_search_history_clear).setOnClickListener(new PlaceSearchHistoryClearListener(this));
        ListView historyList = findViewById(R.id.place_search_history_list);
        historyAdapter = new ArrayAdapter<>(this, R.layout.item_place_detail, R.id.item_place_detail, histories);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new PlaceSearchHistoryItemListener(this, histories));
        provinceList = findViewById(R.id.place_province_list);
        provinceList.setLayoutManager(new LinearLayoutManager(this));
        resultList = findViewById(R.id.place_search_result_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));

        // Saved searches appear at once, before the province list has loaded.
        refreshHistory();
        new Thread(new PlaceSearchProvinceLoadTask(this)).start();
    }

    void showProvinces() {
        PlaceAdapter adapter = new PlaceAdapter(this, provinces);
        adapter.setItemClickListener(new ProvinceItemClickListener(this));
        provinceList.setAdapter(adapter);
    }

    void showSearchResult() {
        SearchResultAdapter adapter = new SearchResultAdapter(this, areas);
        // A result is picked with a long press, not a tap.
        adapter.setItemLongClickListener(new AreaItemClickListener(this));
        resultList.setAdapter(adapter);
        // Shows the results in place of the history and the province list; onQueryTextChange
        // brings those back.
        resultList.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        provinceList.setVisibility(View.GONE);
    }

    /**
     * Shows the saved searches of pref "history", newest first.
     */
    void refreshHistory() {
        readHistory(getApplication(), histories);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Static so it can fill any list from any Context. It clears the list first, and an empty or
     * missing pref leaves it empty; for example, "a,b" gives [a, b].
     */
    static void readHistory(Context context, List<String> histories) {
        String history = PrefsUtil.getString("history", context);
        histories.clear();
        if (!TextUtils.isEmpty(history)) {
            // addAll copies the fixed-size Arrays.asList view into the list, so histories stays
            // resizable for saveSearchHistory.
            histories.addAll(Arrays.asList(history.split(",")));
        }
    }

    /**
     * Puts the name first in pref "history" (names joined by ","), keeping ten.
     */
    void saveSearchHistory(String name) {
        // Reloads from prefs first, so the edit starts from what is stored. For example, [x, y, z]
        // saving y becomes [y, x, z]; an eleventh name drops the oldest.
        refreshHistory();
        histories.remove(name);
        histories.add(0, name);
        while (histories.size() > 10) {
            histories.remove(histories.size() - 1);
        }
        PrefsUtil.putString("history", TextUtils.join(",", histories), getApplication());
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The area lookup runs off the UI thread, and areas is assigned before the message is
        // sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                areas = AreaUtils.searchAreas(PlaceSearchActivity.this, query);
                handler.sendEmptyMessage(202);
            }
        }).start();
        // True marks the query as handled here, so SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the box hides the results and shows history and provinces again; a non-empty
        // query changes nothing until it is submitted.
        if (TextUtils.isEmpty(newText)) {
            resultList.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
            provinceList.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * A pick made deeper (CityDetailActivity, AreaDetailActivity) goes back to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the deeper pick screens' request 1100 with result 1101 is forwarded, with the same
        // data intent; other results keep this screen open.
        if (requestCode == 1100 && resultCode == 1101) {
            setResult(1101, data);
            finish();
        }
    }
}
