package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/**
 * Stand-in for a Baidu walking route line; each step is its instruction text.
 */
public class WalkingRouteLine extends RouteLine<String> {

    /**
     * Steps are plain strings here; Baidu's walking line holds WalkingStep objects.
     */
    WalkingRouteLine(LatLng starting, LatLng terminal, int distance, int duration,
            List<String> steps) {
        super(starting, terminal, distance, duration, steps);
    }
}
