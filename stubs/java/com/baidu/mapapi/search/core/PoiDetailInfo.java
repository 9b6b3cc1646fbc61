// Stand-in for Baidu Map's PoiDetailInfo (com.baidu.mapapi, not served by the registry): the detail fields of a point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo {
    public String uid;
    public String name;
    public String address;
    public LatLng location;
    public String tag;
    public String shopHours;
}
