// Stand-in for Baidu Map's Marker (com.baidu.mapapi, not served by the registry): a point overlay, drawn as a dot.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) map.refresh();
    }
}
