package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;

import java.util.Collections;

/**
 * Stand-in for the Baidu route search: computes one straight route between the two nodes
 * (great-circle distance; walking at 5 km/h, bus at 20 km/h with a stop every kilometre) and
 * answers on the main looper. A node without a location, or a transit search without a city or
 * longer than a city's buses reach (100 km), answers RESULT_NOT_FOUND.
 */
public class RoutePlanSearch {

    private static final double WALK_METRES_PER_SECOND = 5000 / 3600.0;
    private static final double BUS_METRES_PER_SECOND = 20000 / 3600.0;
    private static final int METRES_PER_STOP = 1000;
    private static final int MAX_TRANSIT_METRES = 100000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        LatLng from = option.from == null ? null : option.from.getLocation();
        LatLng to = option.to == null ? null : option.to.getLocation();
        if (from == null || to == null || TextUtils.isEmpty(option.city)
                || distance(from, to) > MAX_TRANSIT_METRES) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int distance = distance(from, to);
            // Baidu's service sends real lines with named buses and walking legs, but here one bus
            // step spans the whole trip, counting a stop per full kilometre and at least one. For
            // 2500 m that gives 2 stops and 2500 / (20000 / 3600) = 450 s.
            TransitStep step = new TransitStep(TransitRouteStepType.BUSLINE, "乘公交车从起点到终点",
                    new VehicleInfo("公交车", Math.max(1, distance / METRES_PER_STOP)));
            result.routeLines.add(new TransitRouteLine(from, to, distance,
                    (int) (distance / BUS_METRES_PER_SECOND), Collections.singletonList(step)));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng from = option.from == null ? null : option.from.getLocation();
        LatLng to = option.to == null ? null : option.to.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int distance = distance(from, to);
            result.routeLines.add(new WalkingRouteLine(from, to, distance,
                    (int) (distance / WALK_METRES_PER_SECOND),
                    Collections.singletonList("从起点步行到终点")));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    /** After this no answer is delivered. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    private static int distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
