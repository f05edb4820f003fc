package com.weather.spt.presenter;

import android.util.Log;

import com.weather.spt.bean.WeatherBean;
import com.weather.spt.event.StopSchoolCodeEvent;
import com.weather.spt.fragment.HomeWeatherFragment;

import java.util.List;

/**
 * Picks the tk_code with the highest level across all areas and posts it in a StopSchoolCodeEvent.
 */
class StopSchoolSubscriber extends rx.Subscriber {
  final WeatherPresenter owner;
  StopSchoolSubscriber(WeatherPresenter owner) { this.owner = owner; }

  @Override
  public void onCompleted() {
    Log.i("WeatherDataPresenter","getStopSchoolStatus--onCompleted: ");
  }

  public void onStopSchoolData(List<WeatherBean> weatherBeen) {
    Log.i("WeatherDataPresenter","getStopSchoolStatus--onNext: ");
    // Starting value; a code replaces it only when its level is strictly greater.
    String code = "11B44_6";
    // keep the code whose level is highest across all areas
    for (WeatherBean weatherBean : weatherBeen) {
      // Only the first row of each area is read; an empty rows list throws.
      String tk_code = weatherBean.getRows().get(0).getTk_code();
      // A tk_code missing from tkCodeLevels unboxes null and throws.
      code = HomeWeatherFragment.tkCodeLevels.get(tk_code)> HomeWeatherFragment.tkCodeLevels.get(code)?tk_code:code;
    }
    org.greenrobot.eventbus.EventBus.getDefault().post(new StopSchoolCodeEvent(code));
  }

  @Override
  public void onError(Throwable throwable) {
    Log.e("WeatherDataPresenter","getStopSchoolStatus--onError: ",throwable);
  }

  @Override
  public void onNext(Object o) {
    onStopSchoolData((List) o);
  }
}
