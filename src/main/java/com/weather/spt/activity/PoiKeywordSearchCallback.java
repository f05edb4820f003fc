package com.weather.spt.activity;

import android.widget.Toast;

import co.weather.app.R;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.weather.spt.adapter.TXPoiKeywordSearchAdapter;
import com.weather.spt.bean.TXPoiAddressBean;
import com.weather.spt.push.DeviceUtils;

import java.util.ArrayList;

/**
 * Turns keyword suggestions into address rows for the result list, replacing the previous adapter.
 */
class PoiKeywordSearchCallback implements HttpResponseListener {
    private final TXPoiKeywordSearchActivity activity;

    PoiKeywordSearchCallback(TXPoiKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BaseObject object) {
        SuggestionResultObject obj = (SuggestionResultObject) object;
        // A null data list leaves the previous results on screen.
        if(obj.data != null){
            ArrayList<TXPoiAddressBean> dataList = new ArrayList<>();
            for(SuggestionResultObject.SuggestionData data : obj.data){
                double poi_LongPoint = data.location.lng;
                double poi_LatPoint = data.location.lat;
                String poi_adress = data.address;
                String poi_name = data.title;
                String poi_adcode = data.adcode;
                String poi_province = data.province;
                String poi_city = data.city;
                String poi_district = data.district;
                // Coordinates are stored as strings, longitude first, as the bean constructor
                // takes them.
                TXPoiAddressBean txAddress = new TXPoiAddressBean(String.valueOf(poi_LongPoint),String.valueOf(poi_LatPoint),poi_name,poi_adcode,poi_province,poi_city,poi_district,poi_adress);
                dataList.add(txAddress);
            }
            // A new adapter is built for each response instead of updating the old one.
            TXPoiKeywordSearchAdapter keywordSearchAdapter = new TXPoiKeywordSearchAdapter(activity, dataList);
            activity.resultListView.setAdapter(keywordSearchAdapter);
        }
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable throwable) {
        // An error is shown only when the network is down; other failures stay silent.
        if (!DeviceUtils.isNetworkAvailable(activity))
            Toast.makeText(activity, activity.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }
}
