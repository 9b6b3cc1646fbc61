// Stand-in for Baidu Map's PoiIndoorResult (com.baidu.mapapi, not served by the registry): a search answer that carries only its error state here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
