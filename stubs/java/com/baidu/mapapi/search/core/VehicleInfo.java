package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu vehicle of a transit step: line title and stops passed.
 */
public class VehicleInfo {

    private final String title;
    private final int passStationNum;

    public VehicleInfo(String title, int passStationNum) {
        this.title = title;
        this.passStationNum = passStationNum;
    }

    public String getTitle() {
        return title;
    }

    public int getPassStationNum() {
        return passStationNum;
    }
}
