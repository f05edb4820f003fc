/*
 * Passes a parsed delete result unchanged to the listener's onDeleted; the presenter's listener
 * must already be set.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.CityManageBean;

class CityDeleteAction implements rx.functions.Action1<CityManageBean> {
  final CityManagePresenter presenter;

  CityDeleteAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(CityManageBean cityManageBean) {
      presenter.listener.onDeleted(cityManageBean);
  }
}
