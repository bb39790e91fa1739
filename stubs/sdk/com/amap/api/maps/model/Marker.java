// Stand-in for AMap's map: a marker keeps its place.
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
