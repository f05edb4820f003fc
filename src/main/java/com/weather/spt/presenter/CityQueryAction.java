/*
 * Hands a parsed city query result to the listener, then logs an info line under the
 * CityManagePresenter tag; the log runs only if onQueried returns normally.
 */
package com.weather.spt.presenter;

import android.util.Log;

import com.weather.spt.bean.CityManageBean;

class CityQueryAction implements rx.functions.Action1<CityManageBean> {
  final CityManagePresenter presenter;

  CityQueryAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(CityManageBean cityManageBean) {
      presenter.listener.onQueried(cityManageBean);
      Log.i("CityManagePresenter", "call: cloudCityListener.onQuerySucess(cityManageBean);");
  }
}
