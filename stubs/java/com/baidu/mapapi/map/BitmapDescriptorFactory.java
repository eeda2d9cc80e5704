package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's icon factory: nothing is loaded.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
