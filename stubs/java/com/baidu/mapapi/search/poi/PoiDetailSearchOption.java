// Stand-in for Baidu Map's PoiDetailSearchOption (com.baidu.mapapi, not served by the registry): a detail search by uid.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String poiUid;

    public PoiDetailSearchOption poiUid(String poiUid) {
        this.poiUid = poiUid;
        return this;
    }
}
