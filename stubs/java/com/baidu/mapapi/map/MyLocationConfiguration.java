/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration: how the map shows "my location". The
 * stand-in map draws nothing.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
