package com.weather.spt.presenter;

import com.weather.spt.bean.CityManageBean;

class CityUpdateAction implements rx.functions.Action1<CityManageBean> {
  final CityManagePresenter presenter;

  CityUpdateAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(CityManageBean cityManageBean) {
      // Forwards the updated bean unchanged.
      presenter.listener.onUpdated(cityManageBean);
  }
}
