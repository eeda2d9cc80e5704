package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

/**
 * Stand-in for the Baidu route overlay base: adding to the map records the route line and its
 * start and terminal markers on the {@link BaiduMap}. Nothing is drawn.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    final BaiduMap map;
    RouteLine<?> route;

    OverlayManager(BaiduMap map) {
        this.map = map;
    }

    /** The default icon; it names no drawable because nothing is drawn. */
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(0);
    }

    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(0);
    }

    public final void addToMap() {
        if (route == null) {
            return;
        }
        map.getRoutes().add(route);
        addMarker(route.getStarting(), getStartMarker());
        addMarker(route.getTerminal(), getTerminalMarker());
    }

    private void addMarker(LatLng position, BitmapDescriptor icon) {
        if (icon != null) {
            map.addOverlay(new MarkerOptions().position(position).icon(icon));
        }
    }

    /** Nothing is drawn, so the view does not move. */
    public void zoomToSpan() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
