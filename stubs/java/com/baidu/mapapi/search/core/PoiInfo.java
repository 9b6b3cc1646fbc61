// Stand-in for Baidu Map's PoiInfo (com.baidu.mapapi, not served by the registry): one point of interest in a search answer.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
    /** Filled only when the search asked for detail (scope 2). */
    public PoiDetailInfo poiDetailInfo;

    @Override
    public String toString() {
        return "PoiInfo{" + name + ", " + address + ", " + location + "}";
    }
}
