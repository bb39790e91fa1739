// Stand-in for AMap's location SDK (served only with Android-device native code): a fix is
// Android's Location with an error code, 0 for a good fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(Location location, int errorCode, String errorInfo) {
        super(location);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
