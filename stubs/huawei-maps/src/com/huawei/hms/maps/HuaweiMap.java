/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers and the camera it is given, projects them onto its view (Web Mercator, 256 dp tiles; tilt and
 * bearing not drawn) and tells its camera-idle listener when the camera has settled: once its view is laid out and
 * after each camera move. Its view draws the markers and hands it the taps.
 */
public class HuaweiMap {
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }

    private int mapType = 1;
    private boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final View view;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    HuaweiMap(View view) { this.view = view; }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }
    public UiSettings getUiSettings() { return uiSettings; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public float getMinZoomLevel() { return 3f; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() { markers.clear(); }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public void setOnCameraMoveListener(OnCameraMoveListener listener) {}
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {}

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void moveCamera(CameraUpdate update) { apply(update); }

    public void animateCamera(CameraUpdate update) { apply(update); }

    private void apply(CameraUpdate update) {
        CameraPosition p = update.position;
        cameraPosition = new CameraPosition(p.target != null ? p.target : cameraPosition.target,
                p.zoom >= 0 ? p.zoom : cameraPosition.zoom, p.tilt, p.bearing);
        cameraSettled();
    }

    /** The camera has come to rest: its idle listener hears of it on the main thread, after the caller's move. */
    void cameraSettled() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraIdleListener != null && view.getWidth() > 0) cameraIdleListener.onCameraIdle();
        });
    }

    public Projection getProjection() {
        Projection projection = new Projection(cameraPosition, view.getWidth(), view.getHeight(),
                256 * view.getResources().getDisplayMetrics().density);
        LatLng southwest = projection.fromScreenLocation(new Point(0, view.getHeight()));
        LatLng northeast = projection.fromScreenLocation(new Point(view.getWidth(), 0));
        return projection.withVisibleRegion(new VisibleRegion(new LatLngBounds(southwest, northeast)));
    }

    /** The markers not removed, in the order they were added. */
    List<Marker> markers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) if (!marker.isRemoved()) shown.add(marker);
        return shown;
    }

    /** A tap on the view: the topmost marker whose icon holds the point (highest z, then the latest), else the map. */
    void tap(int x, int y) {
        Projection projection = getProjection();
        Marker hit = null;
        for (Marker marker : markers()) {
            if (marker.iconHolds(projection.toScreenLocation(marker.getPosition()), x, y)
                    && (hit == null || marker.getZIndex() >= hit.getZIndex())) hit = marker;
        }
        if (hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit)) return;
        if (hit == null && mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
    }
}
