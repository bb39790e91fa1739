// Stand-in for AMap's location SDK: the options of a client; only the interval is used, as the
// stand-in client reads GPS alone.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private long interval = 2000;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setNoLocReqCgiEnable(boolean enable) {
    }
}
