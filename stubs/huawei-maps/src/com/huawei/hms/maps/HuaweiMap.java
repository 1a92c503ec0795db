/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;

/** Keeps the markers and the camera it is given; nothing is drawn. */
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

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {}
    public void setOnCameraMoveListener(OnCameraMoveListener listener) {}
    public void setOnMapClickListener(OnMapClickListener listener) {}
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {}
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {}

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void moveCamera(CameraUpdate update) { apply(update); }

    public void animateCamera(CameraUpdate update) { apply(update); }

    private void apply(CameraUpdate update) {
        CameraPosition p = update.position;
        cameraPosition = new CameraPosition(p.target != null ? p.target : cameraPosition.target,
                p.zoom >= 0 ? p.zoom : cameraPosition.zoom, p.tilt, p.bearing);
    }

    public Projection getProjection() {
        LatLng t = cameraPosition.target;
        return new Projection(new VisibleRegion(new LatLngBounds(t, t)));
    }
}
