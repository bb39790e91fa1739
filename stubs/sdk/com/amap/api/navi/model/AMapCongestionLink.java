// Stand-in for AMap's navigation SDK: one congested stretch of road.
package com.amap.api.navi.model;

public class AMapCongestionLink {
    public int congestionStatus;
    public NaviLatLng[] coords = {};

    public int getCongestionStatus() {
        return congestionStatus;
    }

    public NaviLatLng[] getCoords() {
        return coords;
    }
}
