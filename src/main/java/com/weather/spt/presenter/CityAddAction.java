/*
 * Delivers a parsed add-city result unchanged to the CityManagePresenter's listener, on the main
 * thread the chain observes on.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.CityManageBean;

class CityAddAction implements rx.functions.Action1<CityManageBean> {
  final CityManagePresenter presenter;

  CityAddAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(CityManageBean cityManageBean) {
      // Forwards the added bean unchanged.
      presenter.listener.onAdded(cityManageBean);
  }
}
