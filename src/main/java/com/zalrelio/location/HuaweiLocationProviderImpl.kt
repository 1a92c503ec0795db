/*
 * Supplies the location lookup used with Huawei Mobile Services. The returned function subscribes
 * to fused location updates on the given looper and posts the first non-empty result to the shared
 * handler. It then unsubscribes, so each invocation yields at most one location.
 */
package com.zalrelio.location

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Message
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices

class HuaweiLocationProviderImpl(private val context: Context) : KlLocationProvider() {

    /**
     * Requests updates every 60000 ms (one minute) at balanced power, without address lookup.
     */
    private var locationRequest: LocationRequest = LocationRequest().apply {
        interval = 60000
        isNeedAddress = false
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }
    private var locationCallback: LocationCallback? = null
    /**
     * Created without locking on first access, which happens inside the request function on the
     * update thread.
     */
    internal val fusedLocationProviderClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) { LocationServices.getFusedLocationProviderClient(context) }

    override fun getRequest(): (Looper) -> Unit {
        return fun(looper: Looper) {
            fusedLocationProviderClient
                .requestLocationUpdates(
                    locationRequest,
                    locationCallback ?: object : LocationCallback() {
                        // Runs on the looper passed to requestLocationUpdates, which is the update
                        // thread's looper.
                        override fun onLocationResult(updatedLocation: LocationResult) {
                            if (updatedLocation.locations.isNotEmpty()) {
                                val message = Message().apply {
                                    data = Bundle().apply {
                                        putParcelable(LOCATION_PARCELABLE_KEY,
                                            updatedLocation.lastLocation
                                        )
                                    }
                                }
                                // Only lastLocation is sent, even when the result holds several
                                // locations.
                                handler?.sendMessage(message)
                                // Removing this callback after the first delivery turns the
                                // periodic subscription into a single fix. Empty results leave the
                                // subscription active.
                                fusedLocationProviderClient.removeLocationUpdates(this)
                            }
                        }
                    },
                    looper
                )
        }
    }
}
