// Stand-in for AMap's location client: hands on to Android's LocationManager (GPS, the option's
// interval) and delivers each fix as an AMapLocation with error code 0; without location
// permission it delivers one fix with error code 12 instead.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient implements LocationListener {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationChanged(new AMapLocation(new Location(LocationManager.GPS_PROVIDER), 12, "缺少定位权限"));
            return;
        }
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, this, Looper.getMainLooper());
    }

    public void stopLocation() {
        manager().removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The raw GPS coordinates are passed on unchanged, whereas AMap's client reports GCJ-02
        // coordinates within China.
        listener.onLocationChanged(new AMapLocation(location, 0, "success"));
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
