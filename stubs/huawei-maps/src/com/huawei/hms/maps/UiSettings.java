/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

public class UiSettings {
    private boolean mapToolbarEnabled, zoomControlsEnabled, myLocationButtonEnabled, compassEnabled;

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
}
