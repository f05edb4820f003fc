/*
 * Holds process-wide mutable state in static fields, so any screen can read the current user, the
 * warning query, home-and-school data and the selected location without passing them around.
 * clearCache resets the dirty flag and drops the cached warning query. It then empties the home
 * and children lists in place instead of discarding the holder object.
 */
package com.weather.spt.app;

import android.content.Context;

import com.weather.spt.bean.LocationCodeBean;
import com.weather.spt.bean.UserBean;
import com.weather.spt.bean.UserHomeAndChildSchool;
import com.weather.spt.bean.WarningInformationQuery;

public class GlobalCache {
  public static boolean isDataLoaded = false;
  public static boolean isRefreshing = false;
  public static WarningInformationQuery warningQuery = null;
  public static UserBean currentUser = null;
  public static UserHomeAndChildSchool homeAndChildSchool = null;
  public static String selectedCity = null;
  public static LocationCodeBean locationCode = null;
  public static boolean isDirty = false;

  public static void clearCache(Context context) {
    isDirty = false;
    clearWarningQuery(context);
    clearHomeAndChildSchool(context);
  }

  private static void clearWarningQuery(Context context) {
    warningQuery = null;
  }

  private static void clearHomeAndChildSchool(Context context) {
    // Expects homeAndChildSchool and its getData() to be non-null, since only the two lists are
    // null-checked. Clearing in place means any other reference to these lists also sees them
    // empty.
    if (homeAndChildSchool.getData().getHome() != null){
      homeAndChildSchool.getData().getHome().clear();
    }
    if (homeAndChildSchool.getData().getChildren() != null){
      homeAndChildSchool.getData().getChildren().clear();
    }
  }


}
