/*
 * Stand-in for the Baidu search SDK's PoiDetailSearchResult; the stand-in PoiSearch never reports one, so the type only.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
