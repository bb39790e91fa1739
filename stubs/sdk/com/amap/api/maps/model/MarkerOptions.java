// Stand-in for AMap's map: how a marker is drawn, which the stand-in map does not draw.
package com.amap.api.maps.model;

public class MarkerOptions {
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
