/*
 * getRadius always returns 0 in this stub, while the Baidu SDK reports each fix's accuracy radius.
 */
package com.baidu.location;

/**
 * Stand-in for a Baidu location fix. A failed fix has latitude and longitude 0 and no city,
 * which is what the callers check.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** Accuracy in metres; the setting gives an exact point. */
    public float getRadius() {
        return 0;
    }
}
