/*
 * Final subscriber step of WeatherPresenter.loadStopSchoolStatus: each StopClassBean, already on
 * the main thread, goes to the view's showStopClass.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.StopClassBean;

class StopClassForwarder implements rx.functions.Action1 {
  final WeatherPresenter owner;
  StopClassForwarder(WeatherPresenter owner) { this.owner = owner; }
  public void onStopClass(StopClassBean bean) {
    owner.view.showStopClass(bean);
  }

  @Override
  public void call(Object o) {
    onStopClass((StopClassBean) o);
  }
}
