// Stand-in for Baidu Map's MapView (com.baidu.mapapi, not served by the registry): no map tiles; it draws a plain surface
// with a grid, the markers of its BaiduMap as dots inside the visible region, places info windows above their points and
// reports taps on markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint gridPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        gridPaint.setColor(Color.rgb(0xE0, 0xDC, 0xD4));
        gridPaint.setStrokeWidth(density);
        markerPaint.setColor(Color.rgb(0xE8, 0x3E, 0x3E));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This map draws no zoom buttons, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    /**
     * These are empty, unlike the SDK's MapView, whose lifecycle methods resume, pause and release
     * the map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 48 * density;
        for (float x = step; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        for (float y = step; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, gridPaint);
        LatLngBounds region = visibleRegion();
        if (region == null) return;
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) continue;
            PointF p = toScreen(((Marker) overlay).getPosition(), region);
            if (p != null) canvas.drawCircle(p.x, p.y, 7 * density, markerPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LatLngBounds region = visibleRegion();
        for (InfoWindow window : map.infoWindows) {
            View view = window.view;
            PointF p = region == null ? null : toScreen(window.position, region);
            float x = p != null ? p.x : getWidth() / 2f;
            float y = p != null ? p.y : getHeight() / 2f;
            // Centred above the point, moved by yOffset, but kept inside the map.
            int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
            int l = Math.max(0, Math.min(Math.round(x - w / 2f), getWidth() - w));
            int t = Math.max(0, Math.min(Math.round(y + window.yOffset) - h, getHeight() - h));
            view.layout(l, t, l + w, t + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.markerClickListener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Marker hit = markerAt(event.getX(), event.getY());
            if (hit != null) {
                performClick();
                map.markerClickListener.onMarkerClick(hit);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Marker markerAt(float x, float y) {
        LatLngBounds region = visibleRegion();
        if (region == null) return null;
        float radius = 20 * density;
        Marker nearest = null;
        float best = radius * radius;
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) continue;
            PointF p = toScreen(((Marker) overlay).getPosition(), region);
            if (p == null) continue;
            float d = (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
            if (d <= best) {
                best = d;
                nearest = (Marker) overlay;
            }
        }
        return nearest;
    }

    /** The region set by setMapStatus, or else the box around all markers. */
    private LatLngBounds visibleRegion() {
        if (map.region != null) return map.region;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) builder.include(((Marker) overlay).getPosition());
        }
        return builder.build();
    }

    private PointF toScreen(LatLng point, LatLngBounds region) {
        if (point == null) return null;
        float pad = 32 * density;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        double latSpan = region.northeast.latitude - region.southwest.latitude;
        double lngSpan = region.northeast.longitude - region.southwest.longitude;
        float x = lngSpan > 0 ? (float) ((point.longitude - region.southwest.longitude) / lngSpan) * w : w / 2f;
        float y = latSpan > 0 ? (float) ((region.northeast.latitude - point.latitude) / latSpan) * h : h / 2f;
        return new PointF(pad + x, pad + y);
    }
}
