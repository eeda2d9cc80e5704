package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for a marker on the Baidu map: its position, until it is removed.
 */
public class Marker {

    private final BaiduMap map;
    private final MarkerOptions options;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        map.getMarkers().remove(this);
    }
}
