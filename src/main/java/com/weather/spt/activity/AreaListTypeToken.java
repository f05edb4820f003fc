/*
 * Gson TypeToken that captures the generic type List<Area>, so a JSON array can be read into a
 * list of areas.
 */
package com.weather.spt.activity;

import com.google.gson.reflect.TypeToken;
import com.weather.spt.db.Area;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<Area>> {
    final MainActivity activity;

    AreaListTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
