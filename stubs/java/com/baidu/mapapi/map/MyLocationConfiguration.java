package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's my-location display settings; the stand-in map shows nothing.
 */
public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection,
            BitmapDescriptor customMarker) {
    }
}
