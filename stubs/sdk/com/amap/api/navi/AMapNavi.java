// Stand-in for AMap's navigation engine (served only with Android-device native code; not rebuilt
// here): keeps its listeners and cruise mode on or off. Navigation locations, facility reports and
// texts reach the listeners by direct calls on them, as the engine would send them.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private boolean aimless;

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.listeners.clear();
            instance = null;
        }
    }

    public void startAimlessMode(int detectedMode) {
        // The detected mode is ignored, whereas AMap uses it to choose what cruise mode reports.
        aimless = true;
    }

    public void stopAimlessMode() {
        aimless = false;
    }

    public boolean isAimless() {
        return aimless;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public List<AMapNaviListener> getListeners() {
        return listeners;
    }
}
