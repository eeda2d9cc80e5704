/*
 * Start and terminal are bare points here, while the Baidu route line returns RouteNode objects.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu route line base: start, terminal, distance (m), duration (s), steps.
 */
public class RouteLine<T> {

    private final LatLng starting;
    private final LatLng terminal;
    private final int distance;
    private final int duration;
    private final List<T> steps;

    protected RouteLine(LatLng starting, LatLng terminal, int distance, int duration,
            List<T> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public LatLng getStarting() {
        return starting;
    }

    public LatLng getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<T> getAllStep() {
        return steps;
    }
}
