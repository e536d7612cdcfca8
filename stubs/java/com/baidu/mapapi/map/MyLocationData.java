/*
 * Stand-in for the Baidu map SDK's MyLocationData: "my location" shown on the map, which the
 * stand-in map does not draw.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

    MyLocationData() {
    }

    public static class Builder {

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
