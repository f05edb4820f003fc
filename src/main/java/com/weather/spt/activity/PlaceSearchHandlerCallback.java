/*
 * Routes PlaceSearchActivity's handler messages: 101 shows the loaded provinces and 202 shows
 * search results. Any other code is ignored, and false is returned so the Handler still sees the
 * message.
 */
package com.weather.spt.activity;

import android.os.Handler;
import android.os.Message;

class PlaceSearchHandlerCallback implements Handler.Callback{
    final PlaceSearchActivity activity;

    PlaceSearchHandlerCallback(PlaceSearchActivity placeSearchActivity) {
        this.activity = placeSearchActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 101) {
            this.activity.showProvinces();
        }
        if (message.what == 202) {
            this.activity.showSearchResult();
        }
        return false;
    }
}
