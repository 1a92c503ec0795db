/*
 * Fetches the device's current coordinates once, within a time limit, using the fused location
 * client. The suspend method first checks the fine-location permission and whether GPS is on, then
 * awaits a high-accuracy fix tied to a shared cancellation token. onCleared cancels that token, so
 * a pending request ends when the view model is cleared.
 */
package com.zalrelio.kscan.ui

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.zalrelio.util.location.isMockLocation
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.tasks.await

// $COVERAGE-OFF$: wrapping function of GoogleAPI
class LocationAndroidViewModel(application: Application) : AndroidViewModel(application) {
    private val applicationContext: Context
    private val fusedLocationClient: FusedLocationProviderClient

    /**
     * Created once and never replaced, so every request and the cancel in onCleared use the same
     * token.
     */
    @VisibleForTesting
    internal var cancellationTokenSource = CancellationTokenSource()

    init {
        applicationContext = getApplication<Application>().applicationContext
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(application)
    }

    suspend fun fetchLocationCoordinatesWithTimeout(
        timeout: Long = CANCELLATION_TIME_OUT_MS,
    ): Pair<Double, Double>? {
        // Only an expired timeout yields null; the IllegalStateExceptions thrown below reach the
        // caller instead of becoming null.
        return withTimeoutOrNull(timeout) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw IllegalStateException("Missing location permission")
            }

            val locationManager =
                applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked; with it off the call fails before any location
            // request is made.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                throw IllegalStateException("GPS is disabled, please enable to continue with feature.")
            }

            val location = fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            ).await()

            if (location == null) {
                throw IllegalStateException("Fetched location is null.")
            }
            // Mock fixes are rejected, so callers never receive coordinates from a mock provider.
            if (location.isMockLocation()) {
                throw IllegalStateException("Location is a mock location.")
            } else {
                // Latitude comes first, then longitude, for example (52.5, 13.4).
                Pair(location.latitude, location.longitude)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancellationTokenSource.cancel()
    }

    companion object {
        /**
         * Default timeout of 10,000 ms, that is 10 seconds.
         */
        const val CANCELLATION_TIME_OUT_MS = 10_000L
    }
}
