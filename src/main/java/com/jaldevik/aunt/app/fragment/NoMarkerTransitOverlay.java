/*
 * Transit route overlay whose start and terminal marker hooks return null;
 * RoutePlanFragment.drawTransitRoute builds it with a back-reference to that fragment.
 */
package com.jaldevik.aunt.app.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;

/**
 * 不添加起终点图标的公交路线覆盖物
 * 
 */
final class NoMarkerTransitOverlay extends TransitRouteOverlay {
    final RoutePlanFragment owner;

    public NoMarkerTransitOverlay(RoutePlanFragment fragment, BaiduMap baidumap) {
        super(baidumap);
        owner = fragment;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
