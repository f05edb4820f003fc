// Stand-in for AMap's GroundOverlayOptions (not served): keeps what it is given.
package com.amap.api.maps.model;

public class GroundOverlayOptions {
    float anchorU;
    float anchorV;
    float transparency;
    LatLngBounds bounds;

    public GroundOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }
}
