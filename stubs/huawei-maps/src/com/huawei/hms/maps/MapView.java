/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * An empty view (nothing is drawn): with the services present its one map is handed to each caller of getMapAsync on
 * the main thread, as the SDK does once the map has loaded; without them getMapAsync never answers.
 */
public class MapView extends FrameLayout {
    private HuaweiMap map;

    public MapView(Context context) { super(context); }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(getContext()) != 0) return;
        if (map == null) map = new HuaweiMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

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
