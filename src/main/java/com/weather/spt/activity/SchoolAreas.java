/*
 * Builds one Area for each child school with an area code, taken from the in-memory home and
 * school data or, when that is empty, from the "HomeAndSchoolBean" pref. Any other case returns an
 * empty list: not logged in, or no children data.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.ChildrenBean;
import com.weather.spt.bean.UserHomeAndChildSchool;
import com.weather.spt.db.Area;
import com.weather.spt.push.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved school areas (areaType 300): the schools of a logged-in user's children, as the login
 * saved them (pref "HomeAndSchoolBean") or as loaded since.
 */
class SchoolAreas {

    static List<Area> load(Context context) {
        List<Area> schools = new ArrayList<>();
        // The in-memory copy wins, and the pref is parsed only when the cache is null.
        UserHomeAndChildSchool school = GlobalCache.homeAndChildSchool;
        String json = PrefsUtil.getString("HomeAndSchoolBean", context);
        if (school == null && !TextUtils.isEmpty(json)) {
            school = new Gson().fromJson(json, UserHomeAndChildSchool.class);
        }
        // Without the isLogin flag the result is empty, even when school data is stored.
        if (!PrefsUtil.getBoolean("isLogin", false, context) || school == null || school.getData() == null
                || school.getData().getChildren() == null) {
            return schools;
        }
        for (ChildrenBean child : school.getData().getChildren()) {
            // Schools without an area code are skipped.
            if (TextUtils.isEmpty(child.getSchool_areacode())) {
                continue;
            }
            Area area = new Area();
            area.setAreaType(300);
            area.setName(child.getChild_school());
            area.setAreaCode(child.getSchool_areacode());
            String lngLat = child.getSchool_lnglat();
            // "lng,lat" splits on the comma, so "120.1,30.2" gives lng 120.1 and lat 30.2; a value
            // without a comma leaves both unset.
            if (lngLat != null && lngLat.contains(",")) {
                area.setLng(lngLat.split(",")[0]);
                area.setLat(lngLat.split(",")[1]);
            }
            schools.add(area);
        }
        return schools;
    }
}
