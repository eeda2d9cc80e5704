package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's marker icon: the drawable resource it was made from.
 */
public class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Nothing was loaded, so nothing is freed. */
    public void recycle() {
    }
}
