// Stand-in for AMap's map: makes marker icons; nothing is drawn, so the bitmap is not kept.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
