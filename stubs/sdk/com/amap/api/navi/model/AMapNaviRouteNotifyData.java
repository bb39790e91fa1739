// Stand-in for AMap's navigation SDK: a report type that this app receives but does not read.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
