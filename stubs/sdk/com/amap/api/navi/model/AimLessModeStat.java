// Stand-in for AMap's navigation SDK: the statistics of cruise mode.
package com.amap.api.navi.model;

public class AimLessModeStat {
    public int aimlessModeDistance;
    public int aimlessModeTime;

    public int getAimlessModeDistance() {
        return aimlessModeDistance;
    }

    public int getAimlessModeTime() {
        return aimlessModeTime;
    }
}
