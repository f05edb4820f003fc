/*
 * Reports a query failure to the listener first, then logs it with its stack trace under the
 * CityManagePresenter tag.
 */
package com.weather.spt.presenter;

import android.util.Log;

class CityQueryErrorAction implements rx.functions.Action1<Throwable> {
  final CityManagePresenter presenter;

  CityQueryErrorAction(CityManagePresenter binding) {
    this.presenter = binding;
  }

  @Override public void call(Throwable throwable) {
      presenter.listener.onQueryError(throwable);
      Log.e("CityManagePresenter", "call:  cloudCityListener.onQueryError(throwable);", throwable);
  }
}
