package com.baidu.mapapi.map;

/**
 * Stand-in for a Baidu map status change (a new centre and zoom); the stand-in map draws nothing,
 * so it carries nothing.
 */
public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
