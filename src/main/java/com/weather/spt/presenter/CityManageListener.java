/*
 * Receives the results of the city query, add and delete requests, each with its own success and
 * error callback.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.CityManageBean;

public interface CityManageListener {

    void onQueried(CityManageBean queried);

    void onQueryError(Throwable e);

    void onAdded(CityManageBean added);

    void onAddError(Throwable e);

    void onDeleted(CityManageBean deleted);

    void onDeleteError(Throwable e);
}
