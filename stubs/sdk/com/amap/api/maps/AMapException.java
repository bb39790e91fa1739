// Stand-in for AMap's SDK: the exception its navigation singleton may throw.
package com.amap.api.maps;

public class AMapException extends Exception {
}
