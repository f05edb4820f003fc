package com.weather.spt.presenter;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.CityManageBean;

import org.json.JSONObject;

class CityUpdateMapper implements b.c.f<JSONObject, b.h_2<CityManageBean>> {
  final CityManagePresenter presenter;

  CityUpdateMapper(CityManagePresenter binding) {
    this.presenter = binding;
  }

  /**
   * Converts the update response into an observable of CityManageBean.
   */
  @Override public b.h_2<CityManageBean> call(JSONObject jsonObject) {
      return ResponseObservables.toObservable(jsonObject, CityManageBean.class);
  }
}
