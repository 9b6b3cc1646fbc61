// Stand-in for Baidu Map's BaiduMap (com.baidu.mapapi, not served by the registry): the overlays, info windows, visible
// region and marker click listener of one MapView, which draws them.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    final List<InfoWindow> infoWindows = new ArrayList<>();
    LatLngBounds region;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        refresh();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.map = null;
            refresh();
        }
    }

    /** Removes every overlay and info window. */
    public void clear() {
        for (Overlay overlay : overlays) overlay.map = null;
        overlays.clear();
        while (!infoWindows.isEmpty()) hideInfoWindow(infoWindows.get(0));
        refresh();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow infoWindow, boolean hideOthers) {
        if (infoWindow == null) return;
        if (hideOthers) {
            while (!infoWindows.isEmpty()) hideInfoWindow(infoWindows.get(0));
        } else {
            hideInfoWindow(infoWindow);
        }
        if (infoWindow.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindow.view.getParent()).removeView(infoWindow.view);
        }
        infoWindows.add(infoWindow);
        mapView.addView(infoWindow.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow(InfoWindow infoWindow) {
        if (infoWindow != null && infoWindows.remove(infoWindow)) {
            mapView.removeView(infoWindow.view);
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        region = update.bounds;
        refresh();
    }

    void refresh() {
        mapView.requestLayout();
        mapView.invalidate();
    }
}
