/*
 * Stand-in for the Baidu search SDK's PoiIndoorResult; the stand-in PoiSearch never reports one, so the type only.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
