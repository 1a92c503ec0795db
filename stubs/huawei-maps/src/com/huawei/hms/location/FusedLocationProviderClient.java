/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's fused location, from Android's location manager: a request gets the newest last known fix of the GPS
 * and network providers a moment later (on the caller's looper), then each fix those providers report, until it is
 * removed.
 * Without the services (no HMS Core) a request fails.
 */
public class FusedLocationProviderClient {
    /** The engine's first fix comes a moment after the request, never within it. */
    private static final long FIRST_FIX_MILLIS = 100;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) { this.context = context; }

    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) != 0) {
            return Task.failed(new ApiException(LocationServices.SERVICE_MISSING, "Huawei mobile services missing"));
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        synchronized (listeners) { listeners.put(callback, listener); }
        Location last = null;
        for (String provider : PROVIDERS) {
            if (!manager.isProviderEnabled(provider)) continue;
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
        }
        if (last != null) {
            Location fix = last;
            new Handler(looper).postDelayed(() -> {
                synchronized (listeners) { if (listeners.get(callback) != listener) return; }
                listener.onLocationChanged(fix);
            }, FIRST_FIX_MILLIS);
        }
        return Task.done(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) { listener = listeners.remove(callback); }
        if (listener != null) ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        return Task.done(null);
    }
}
