package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map's my-location data: the device's latitude; accuracy, direction and
 * longitude are not shown.
 */
public class MyLocationData {

    public final double latitude;

    MyLocationData(Builder b) {
        latitude = b.latitude;
    }

    public static class Builder {
        private double latitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        /**
         * Longitude is dropped in this stub, unlike the Baidu class, which keeps it as a public
         * field.
         */
        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
