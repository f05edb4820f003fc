/*
 * Handles the Bundle posted by ChartDataLoader on the handler's thread. It rounds min down and max
 * up to whole degrees and widens the range to an even span. It then derives the owner's
 * scaleSteps, pushes the range and series to the left and right views, and invalidates both so
 * they redraw.
 */
package com.weather.spt.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ChartUpdateHandler extends Handler {

    final TeramlContentView owner;

    ChartUpdateHandler(TeramlContentView owner){
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        int max = (int) Math.ceil(data.getFloat("max"));
        int min = (int) Math.floor(data.getFloat("min"));
        // keep the range even
        if ((max - min) % 2 != 0) {
            min = min - 1;
        }
        // Example: max 25.4 and min 18.0 become 26 and 18, and the span of 8 is already even. Code
        // "44" gives ceil(4) + 3 = 7 steps, and other codes give ceil(2.67) + 3 = 6.
        double scaleSteps;
        // split the range into 2 parts for code "44", otherwise into 3 parts
        if (data.getString("code").equals("44")) {
            scaleSteps = Math.ceil((max - min) * 1.0 / 2.0) + 3;
        } else {
            scaleSteps = Math.ceil((max - min) * 1.0 / 3.0) + 3;
        }
        owner.scaleSteps = (int)scaleSteps;
        owner.leftView.setCode(data.getString("code"));
        owner.leftView.setMax(max);
        owner.leftView.setMin(min);
        owner.rightView.setCode(data.getString("code"));
        owner.rightView.setMax(max);
        owner.rightView.setMin(min);
        owner.rightView.setTemperatures(data.getIntArray("teramlNumber"));
        owner.rightView.setTimes(data.getStringArray("teramlTime"));
        owner.rightView.setIcons(data.getStringArray("teramlIcon"));
        owner.rightView.setAqi(data.getStringArray("teramlAQI"));
        owner.rightView.invalidate();
        owner.leftView.invalidate();
    }
}
