/*
 * flatMap step of loadStopSchoolStatus: it turns each getStopSchoolStatus JSON reply into a
 * StopClassBean stream through ResponseObservables.toObservable, and call casts its input to
 * JSONObject.
 */
package com.weather.spt.presenter;

import rx.Observable;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.StopClassBean;

import org.json.JSONObject;

class StopClassParser implements rx.functions.Func1 {
  final WeatherPresenter owner;
  StopClassParser(WeatherPresenter owner) { this.owner = owner; }
  public Observable<StopClassBean> parseStopClass(JSONObject json) {
    return ResponseObservables.toObservable(json, StopClassBean.class);
  }

  @Override
  public Object call(Object o) {
    return parseStopClass((JSONObject) o);
  }
}
