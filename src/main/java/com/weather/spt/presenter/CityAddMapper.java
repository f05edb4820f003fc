/*
 * Turns the raw JSON reply of an add-city request into a CityManageBean stream through
 * ResponseObservables, for the flatMap step in addCity.
 */
package com.weather.spt.presenter;

import com.weather.spt.net.api.ResponseObservables;
import com.weather.spt.bean.CityManageBean;

import org.json.JSONObject;

class CityAddMapper implements rx.functions.Func1<JSONObject, rx.Observable<CityManageBean>> {
  final CityManagePresenter presenter;

  CityAddMapper(CityManagePresenter binding) {
    this.presenter = binding;
  }

  /**
   * Converts the add response into an observable of CityManageBean.
   */
  @Override public rx.Observable<CityManageBean> call(JSONObject jsonObject) {
      // If the returned observable errors, flatMap passes the error to CityAddErrorAction instead
      // of CityAddAction.
      return ResponseObservables.toObservable(jsonObject, CityManageBean.class);
  }
}
