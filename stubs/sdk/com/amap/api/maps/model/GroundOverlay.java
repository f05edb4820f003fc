// Stand-in for AMap's GroundOverlay (not served): draws nothing; keeps its image so it can be read.
package com.amap.api.maps.model;

public class GroundOverlay {
    private final GroundOverlayOptions options;
    private BitmapDescriptor image;

    public GroundOverlay(GroundOverlayOptions options) {
        this.options = options;
    }

    public void setImage(BitmapDescriptor image) {
        this.image = image;
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public void setVisible(boolean visible) {
    }
}
