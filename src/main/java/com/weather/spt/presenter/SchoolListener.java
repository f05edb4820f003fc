/*
 * Receives a parsed UserHomeAndChildSchool, or the error that stopped the query.
 */
package com.weather.spt.presenter;

import com.weather.spt.bean.UserHomeAndChildSchool;

public interface SchoolListener {
    void onSchoolLoaded(UserHomeAndChildSchool school);
    void onSchoolError(Throwable throwable);
}
