// Stand-in for AMap's map: a camera move, here to one position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
