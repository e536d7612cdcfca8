/*
 * Stand-in for the Baidu map SDK's MapPoi (a point of interest tapped on the map); the stand-in map
 * has none, so the type only.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
