/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * never present here (HuaweiApiAvailability answers SERVICE_MISSING), so the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** An empty view: without the services no map is drawn and getMapAsync never answers. */
public class MapView extends FrameLayout {
    public MapView(Context context) { super(context); }

    public void getMapAsync(OnMapReadyCallback callback) {}

    public void onCreate(Bundle bundle) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onSaveInstanceState(Bundle bundle) {}
    public void onEnterAmbient(Bundle bundle) {}
    public void onLowMemory() {}
}
