package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for a Baidu route end point: a location, or a place name, which has none here.
 */
public class PlanNode {

    private final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    /** No place search exists here, so such a node has no location and its search fails. */
    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(null);
    }

    public LatLng getLocation() {
        return location;
    }
}
