/*
 * Streams location fixes from the Huawei Mobile Services fused provider as a callback flow. On
 * collection it creates the callback if the field is still null, then registers it with the
 * request for delivery on the main looper. It unregisters the callback in awaitClose when the
 * collector cancels. The request asks for one update at balanced power, so a collection normally
 * sees one emission, but the flow stays open until cancelled.
 */
package zalrelio.com.business.data.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import zalrelio.com.business.utils.offerSafe
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class HuaweiLocationProviderImpl(private val context: Context) : KlLocationProvider {

    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Intervals are in milliseconds.
     */
    private var locationRequest = LocationRequest().apply {
        fastestInterval = 1000
        interval = 3000
        setNeedAddress(false)
        // Limits the request to a single update, after which the provider stops calling back.
        numUpdates = 1
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    internal var locationCallback: LocationCallback? = null

    @SuppressLint("MissingPermission")
    override val userLocationFlow = callbackFlow<Location> {
        Log.d("LocationChecker", "launched coroutine")
        if (locationCallback == null) {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult != null && locationResult.locations.isNotEmpty()) {
                        // When a result carries several locations, only the last one in the list
                        // is emitted.
                        offerSafe(locationResult.locations.last())
                    }
                }
            }
        }
        fusedLocationProviderClient?.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
        awaitClose {
            // Unregistering here stops callbacks after the collector leaves.
            fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        }
    }


}
