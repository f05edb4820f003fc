package com.weather.spt.activity;

import com.google.gson.reflect.TypeToken;
import com.weather.spt.db.Area;

import java.util.List;

/**
 * Lets Gson read the generic type List<Area> at runtime.
 */
class AreaListTypeTokenB extends TypeToken<List<Area>> {
    final MainActivity activity;

    AreaListTypeTokenB(MainActivity activity) {
        this.activity = activity;
    }
}
