/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.location;

import android.os.Looper;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

/** Without the services no location comes: requests fail and no callback is ever called. */
public class FusedLocationProviderClient {
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Task.failed(new ApiException(LocationServices.SERVICE_MISSING, "Huawei mobile services missing"));
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) { return Task.done(null); }
}
