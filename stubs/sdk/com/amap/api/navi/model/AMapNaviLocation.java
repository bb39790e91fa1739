// Stand-in for AMap's navigation SDK: a location of the car as the engine reports it.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    public NaviLatLng coord;
    public float speed;
    public float bearing;

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }
}
