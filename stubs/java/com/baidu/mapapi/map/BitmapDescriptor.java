/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: an image for the map, which the stand-in map
 * does not draw.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
