/*
 * Receives location fixes for RoutePlanFragment and writes straight into its fields. Every fix
 * updates the fragment's current location and my-location data. Only the first fix also places the
 * draggable start marker, zooms to level 15 and may start a route search to the destination. A
 * transit search runs only when AuntApplication holds no pending route line, a walking search
 * whenever isWalk is set; results return to the fragment's route-plan callbacks.
 */
package com.jaldevik.aunt.app.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.jaldevik.aunt.app.AuntApplication;
import android.text.TextUtils;

/**
 * 位置监听器
 */
public final class RouteLocationListener implements BDLocationListener {
    final RoutePlanFragment owner;
    
    public RouteLocationListener(RoutePlanFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes arriving after onDestroy nulled mapView are dropped.
        if (location == null || owner.mapView == null) {
            return;
        }
        owner.location = location;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 方向，顺时针0-360
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        owner.baiduMap.setMyLocationData(locData);
        // firstFix is cleared before the search, so the later periodic fixes neither add markers
        // nor repeat the search.
        if (owner.firstFix) {
            owner.firstFix = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(ll)
                    .icon(owner.startIcon).draggable(true);
            owner.startMarker = (Marker) owner.baiduMap.addOverlay(markerOptions);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(ll,
                    15.0f);
            owner.baiduMap.animateMapStatus(msu);
            // 进行路线的规划
            if (AuntApplication.pendingRouteLine == null || owner.isWalk) {
                // An empty or "0" latitude or longitude is treated as no destination, and no
                // search is made.
                if (!TextUtils.isEmpty(owner.lat) && !TextUtils.isEmpty(owner.lng) && !owner.lat.equals("0")
                        && !owner.lng.equals("0")) {
                    PlanNode stNode = PlanNode.withLocation(ll);
                    PlanNode enNode = PlanNode.withLocation(new LatLng(Double
                            .parseDouble(owner.lat), Double.parseDouble(owner.lng)));
                    if (!owner.isWalk) {
                        // The transit search needs a city, taken from the fix; the client option
                        // requests address data so the fix can carry it.
                        owner.searcher.transitSearch((new TransitRoutePlanOption())
                                .from(stNode).city(location.getCity())
                                .to(enNode));
                    } else {
                        owner.searcher.walkingSearch((new WalkingRoutePlanOption())
                                .from(stNode).to(enNode));
                    }
                }
            }
        }
    }
}
