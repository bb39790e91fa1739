// Stand-in for AMap's navigation SDK: a congestion report of cruise mode.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
    public String roadName;
    public int congestionStatus;
    public double eventLon;
    public double eventLat;
    public int length;
    public int time;
    public AMapCongestionLink[] amapCongestionLinks = {};

    public String getRoadName() {
        return roadName;
    }

    public int getCongestionStatus() {
        return congestionStatus;
    }

    public double getEventLon() {
        return eventLon;
    }

    public double getEventLat() {
        return eventLat;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public AMapCongestionLink[] getAmapCongestionLinks() {
        return amapCongestionLinks;
    }
}
