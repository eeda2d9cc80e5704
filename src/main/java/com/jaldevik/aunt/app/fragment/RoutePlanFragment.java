/*
 * Shows the user's position, a destination marker and a walking or transit route to it.
 * onCreateView reads the destination and isWalk from arguments, creates the RoutePlanSearch with
 * this fragment as result listener and starts a LocationClient that feeds RouteLocationListener
 * every 10 s. It then places the end marker and draws AuntApplication.pendingRouteLine if one is
 * stored. The first fix places the start marker and triggers the search; a successful result
 * removes both markers and draws a route overlay zoomed to its span. The package-private fields
 * are state that RouteLocationListener reads and writes, and onDestroy stops location, destroys
 * searcher and map view, and clears the pending route.
 */
package com.jaldevik.aunt.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;

/**
 * 百度公交、步行线路规划
 */
public final class RoutePlanFragment extends BaseFragment implements
        OnGetRoutePlanResultListener {

    private View rootView;
    MapView mapView;// 地图视图
    BaiduMap baiduMap;
    private ImageButton locateButton;
    LocationClient locationClient;
    /**
     * Built during field initialisation with this fragment as owner, so it exists before
     * onCreateView registers it with the client.
     */
    public RouteLocationListener locationListener = new RouteLocationListener(this);  // 位置监听器
    boolean isWalk;// 是否是步行
    /**
     * Written by RouteLocationListener on each fix; while still null the locate button does
     * nothing.
     */
    BDLocation location;// 当前位置
    RoutePlanSearch searcher = null;// 路线查找类
    /**
     * Cleared by the listener on the first fix, so marker placement and route search happen once
     * per fragment instance.
     */
    boolean firstFix = true;// 首次定位
    /**
     * Holds the latest route overlay, which is also registered as the map's marker-click listener.
     */
    OverlayManager overlay = null;// 路线
    Marker startMarker;// 标记
    private Marker endMarker;// 标记
    /**
     * Destination coordinates kept as strings from the arguments and parsed with
     * Double.parseDouble where used.
     */
    String lat;// 纬度
    String lng;// 经度
    /**
     * Both descriptors are created with the fragment instance and recycled in onDestroy.
     */
    BitmapDescriptor startIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.bus_pointer);
    private BitmapDescriptor endIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.ic_map_end);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btnLocationCurrent:
            // Re-centres without changing zoom and replaces the start marker, removing the old one
            // first so repeated taps don't stack markers.
            if (null != location) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locData);
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(ll)
                        .icon(startIcon).draggable(true);
                if (startMarker != null) {
                    startMarker.remove();
                }
                startMarker = (Marker) baiduMap.addOverlay(markerOptions);
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                baiduMap.animateMapStatus(msu);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_route_map, container,
                false);
        // Arguments must hold "lat", "lng" and "isWalk"; getBoolean yields false for a missing
        // "isWalk", which selects transit.
        lat = getArguments().getString("lat");
        lng = getArguments().getString("lng");
        isWalk = getArguments().getBoolean("isWalk");
        mapView = (MapView) rootView.findViewById(R.id.bmapView);
        locateButton = (ImageButton) rootView
                .findViewById(R.id.btnLocationCurrent);
        locateButton.setOnClickListener(this);
        baiduMap = mapView.getMap();
        // The searcher and its listener are set up before location starts, because the first fix
        // calls the searcher directly.
        searcher = RoutePlanSearch.newInstance();
        searcher.setOnGetRoutePlanResultListener(this);
        baiduMap.setMyLocationEnabled(true);
        // 初始化定位
        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setIsNeedAddress(true);// 需要地址信息
        // bd09ll fixes are in the map SDK's own coordinate system, so they can be plotted and
        // searched without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 10000 ms between fixes; only the first one places markers and starts a search.
        option.setScanSpan(10000);// 设置获取位置的时间间隔
        locationClient.setLocOption(option);
        locationClient.start();
        // The try keeps a malformed lat or lng (NumberFormatException) from aborting view
        // creation; the view is still returned.
        try {
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                LatLng ll = new LatLng(Double.parseDouble(lat),
                        Double.parseDouble(lng));
                MarkerOptions markerOptions = new MarkerOptions().position(ll)
                        .icon(endIcon);
                endMarker = (Marker) baiduMap.addOverlay(markerOptions);
            }
            // A route line stored application-wide is drawn at once; the listener then skips the
            // transit search, though isWalk still triggers a walking search.
            if (null != AuntApplication.pendingRouteLine) {
                drawTransitRoute(AuntApplication.pendingRouteLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Wrapped so an exception in a teardown step is printed and super.onDestroy still runs,
        // though the steps after the failing one are skipped.
        try {
            // Clearing the shared route line keeps a later map screen from redrawing this one.
            AuntApplication.pendingRouteLine = null;
            locationClient.stop();
            baiduMap.setMyLocationEnabled(false);
            searcher.destroy();
            if (null != startIcon) {
                startIcon.recycle();
            }
            if (null != endIcon) {
                endIcon.recycle();
            }
            mapView.onDestroy();
            mapView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Only transit and walking searches are issued by this fragment and its listener, so this
     * callback has nothing to do.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        // Anything other than NO_ERROR, including a null result, shows the toast and returns.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未找到结果,请检查应用定位权限！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The first returned line is drawn, through the same drawTransitRoute path as a stored
            // pending line.
            TransitRouteLine route = result.getRouteLines().get(0);
            drawTransitRoute(route);
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未找到结果,请检查应用定位权限！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteLine route = result.getRouteLines().get(0);
            // Walking uses the library's WalkingRouteOverlay directly, while transit goes through
            // NoMarkerTransitOverlay.
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
            if (startMarker != null) {
                startMarker.remove();
            }
            if (endMarker != null) {
                endMarker.remove();
            }
            // The new overlay takes over marker clicks from any previously drawn one.
            baiduMap.setOnMarkerClickListener(overlay);
            RoutePlanFragment.this.overlay = overlay;
            // Data is set before addToMap so the overlay has a route to draw, and zoomToSpan then
            // fits the camera to it.
            overlay.setData(route);
            overlay.addToMap();
            overlay.zoomToSpan();
        }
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
    
    // 绘制公交路线
    private void drawTransitRoute(TransitRouteLine route) {
        // Used both for the stored pending line in onCreateView and for live transit results: both
        // own markers are removed first, then the overlay is drawn and the view fitted to the
        // route.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        TransitRouteOverlay overlay = new NoMarkerTransitOverlay(this,
                baiduMap);
        baiduMap.setOnMarkerClickListener(overlay);
        RoutePlanFragment.this.overlay = overlay;
        overlay.setData(route);
        overlay.addToMap();
        overlay.zoomToSpan();
    }

}
