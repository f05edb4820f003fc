/*
 * On tap, hands the bean bound at creation to selectAddress on the adapter's context. That context
 * must be a TXPoiKeywordSearchActivity, or the cast throws ClassCastException.
 */
package com.weather.spt.adapter;

import android.view.View;

import com.weather.spt.activity.TXPoiKeywordSearchActivity;
import com.weather.spt.bean.TXPoiAddressBean;

class TXPoiAddressClickListener implements View.OnClickListener {
    final TXPoiKeywordSearchAdapter adapter;
    final TXPoiAddressBean bean;
    TXPoiAddressClickListener(TXPoiKeywordSearchAdapter adapter, TXPoiAddressBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        TXPoiKeywordSearchActivity activity = (TXPoiKeywordSearchActivity)adapter.context;
        activity.selectAddress(bean);
    }
}
