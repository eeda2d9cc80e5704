package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's marker icon; nothing is loaded.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }

    /** Nothing was loaded, so nothing is freed. */
    public void recycle() {
    }
}
