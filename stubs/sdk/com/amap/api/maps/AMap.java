// Stand-in for AMap's map controller (not served): it draws nothing, it only keeps the overlays it hands out.
package com.amap.api.maps;

import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options);
        groundOverlays.add(overlay);
        return overlay;
    }

    public List<GroundOverlay> getGroundOverlays() {
        return groundOverlays;
    }
}
