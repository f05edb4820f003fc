// Stand-in for Tencent LBS search's Location (not served): a point in degrees.
package com.tencent.lbssearch.object;

public class Location {
    public double lat;
    public double lng;

    public Location(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
