package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map controller: keeps the markers, route lines and my-location data it
 * is given so that they can be read back; draws nothing.
 */
public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Object> routes = new ArrayList<Object>();
    private MyLocationData myLocationData;

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Nothing is drawn, so the view does not move. */
    public void animateMapStatus(MapStatusUpdate update) {
    }

    /**
     * The flag is ignored here, whereas the Baidu map shows the location layer only once it is
     * enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /** No marker is drawn to be tapped. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /** The markers on the map; {@link Marker#remove()} takes one off. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The route lines that route overlays have added. */
    public List<Object> getRoutes() {
        return routes;
    }

    public MyLocationData getMyLocationData() {
        return myLocationData;
    }
}
