/*
 * Callback taking an Area and an operation name; PlaceEditAdapter sends "DeleteForClient".
 */
package com.weather.spt.adapter;

import com.weather.spt.db.Area;

public interface OnAreaOperationListener {
    void onAreaOperation(Area area, String oper);
}
