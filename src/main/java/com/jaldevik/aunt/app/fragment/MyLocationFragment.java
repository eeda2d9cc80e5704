/*
 * Shows the host activity's known position on a map with a custom marker icon and lets the user
 * re-centre on it. onCreateView reads the location once from RoutePlanActivity and sets up the
 * map's my-location layer. It then calls moveToLocation(false) to centre and zoom; the locate
 * button later calls moveToLocation(true) to pan without changing zoom. The MapView's lifecycle is
 * forwarded from onResume, onPause and onDestroy, and onDestroy also clears the shared pending
 * route line in AuntApplication.
 */
package com.jaldevik.aunt.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.RoutePlanActivity;

/**
 * 百度地图当前位置
 */
public final class MyLocationFragment extends BaseFragment {

    private RoutePlanActivity routeActivity;
    private View rootView;
    // 地图视图
    private MapView mapView;
    private BaiduMap baiduMap;
    private BitmapDescriptor markerIcon;// 标记图标
    private ImageButton locateButton;
    // 当前位置
    private BDLocation location;
    boolean firstFix = true;
    OverlayManager overlayManager = null;// 路线工具类

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btnLocationCurrent:// 当前位置
            // location is assigned only in onCreateView, so if it was null there the button does
            // nothing for the life of this view.
            if (null != location) {
                moveToLocation(true);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map_location, container,
                false);
        // The cast requires RoutePlanActivity as host; any other activity throws
        // ClassCastException here.
        routeActivity = (RoutePlanActivity) getActivity();
        // 当前位置
        location = routeActivity.locationInfo;
        mapView = (MapView) rootView.findViewById(R.id.bmapView);
        locateButton = (ImageButton) rootView
                .findViewById(R.id.btnLocationCurrent);
        locateButton.setOnClickListener(this);
        baiduMap = mapView.getMap();
        // The my-location layer enabled here is what setMyLocationData in moveToLocation feeds;
        // onDestroy turns it off again.
        baiduMap.setMyLocationEnabled(true);
        // 初始化组件
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
        // NORMAL mode with direction display on, and markerIcon drawn in place of the default
        // position icon.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                markerIcon);
        baiduMap.setMyLocationConfigeration(myLocationConfiguration);
        // false gives the first view both centring and zoom level 15.
        moveToLocation(false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clearing the application-wide route means a RoutePlanFragment created afterwards finds
        // no pending line and does not redraw it.
        AuntApplication.pendingRouteLine = null;
        if (null != markerIcon) {
            markerIcon.recycle();
        }
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    // 移动到当前位置
    private void moveToLocation(boolean onlyMove) {
        // onlyMove true pans with newLatLng and keeps the current zoom; false uses newLatLngZoom
        // at 15. The method returns quietly without a location or map, and any SDK exception is
        // printed and swallowed so view creation still completes.
        try {
            if (null == location || null == baiduMap) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 方向，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatusUpdate msu = onlyMove ? MapStatusUpdateFactory
                    .newLatLng(ll) : MapStatusUpdateFactory.newLatLngZoom(ll,
                    15.0f);
            baiduMap.animateMapStatus(msu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
