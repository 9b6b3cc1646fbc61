// Stand-in for Baidu Map's MapStatusUpdate (com.baidu.mapapi, not served by the registry): a new visible region for the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    final LatLngBounds bounds;

    MapStatusUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
