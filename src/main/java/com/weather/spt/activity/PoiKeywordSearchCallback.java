/*
 * Handles replies to a keyword place suggestion search. On success each suggestion becomes a
 * TXPoiAddressBean, and the result list is given a new adapter over them. A failure only shows a
 * toast, and only when the device has no network connection.
 */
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

class PoiKeywordSearchCallback implements HttpResponseListener {
    private final TXPoiKeywordSearchActivity activity;

    PoiKeywordSearchCallback(TXPoiKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BaseObject object) {
        // The cast assumes every success reply is a suggestion result.
        SuggestionResultObject result = (SuggestionResultObject) object;
        // When data is null the list keeps whatever adapter it already had.
        if(result.data != null){
            ArrayList<TXPoiAddressBean> dataList = new ArrayList<>();
            for(SuggestionResultObject.SuggestionData data : result.data){
                // Coordinates are stored as decimal strings, for example 113.5 becomes "113.5".
                double longitude = data.location.lng;
                double latitude = data.location.lat;
                String address = data.address;
                String name = data.title;
                String adcode = data.adcode;
                String province = data.province;
                String city = data.city;
                String district = data.district;
                // Constructor order is longitude, latitude, name, adcode, province, city,
                // district, address.
                TXPoiAddressBean txAddress = new TXPoiAddressBean(String.valueOf(longitude),String.valueOf(latitude),name,adcode,province,city,district,address);
                dataList.add(txAddress);
            }
            // Each successful search replaces the previous adapter instead of appending to it.
            TXPoiKeywordSearchAdapter keywordSearchAdapter = new TXPoiKeywordSearchAdapter(activity, dataList);
            activity.resultListView.setAdapter(keywordSearchAdapter);
        }
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable throwable) {
        // Failures while the network is available are silent.
        if (!DeviceUtils.isNetworkAvailable(activity))
            Toast.makeText(activity, activity.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }
}
