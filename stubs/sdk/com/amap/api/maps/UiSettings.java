// Stand-in for AMap's map: its controls, of which only the zoom controls are kept, as nothing is drawn.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }

    public void setZoomPosition(int position) {
    }
}
