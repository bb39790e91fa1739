// Stand-in for AMap's map: a marker's icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
