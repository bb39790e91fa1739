// Stand-in for AMap's core utilities: the stand-ins collect nothing, so the switches are no-ops.
package com.amap.apis.utils.core.api;

public class AMapUtilCoreApi {
    public static void setCollectInfoEnable(boolean enable) {
    }

    public static void setCollectIPEnable(boolean enable) {
    }
}
