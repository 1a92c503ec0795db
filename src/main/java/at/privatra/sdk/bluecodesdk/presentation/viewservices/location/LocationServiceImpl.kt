/*
 * Supplies the device location and a cached country code through the fused location provider.
 * getLocation stores the wanted accuracy, launches a seven-second timeout job that waits for the
 * first value on a shared flow, and then requests updates. The callback emits a fix once its
 * accuracy radius meets the threshold and otherwise keeps it as a fallback. When Play Services,
 * location settings or permission are missing, null is emitted instead. Received fixes also
 * refresh the country code by reverse geocoding, and moving to the background calls dispose, which
 * stops updates and cancels the pending job.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.extensions.isGooglePlayServicesAvailable
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.rust.dtos.LocationAccuracy
import at.privatra.sdk.bluecodesdk.utils.tryOrNull
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class LocationServiceImpl(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    appLifecycleObserver: AppLifecycleObserver
) : LocationService, LifecycleObserver {
    override var countryCodeOfLastKnownLocation: String? = null
    /**
     * Has no replay, so a value emitted while no getLocation collector is subscribed is dropped.
     */
    private val locationFlow = MutableSharedFlow<Location?>()
    private val fusedLocationCallback = object : LocationCallback() {
        // If location settings or permission are lost during updates, updates are removed and null
        // is emitted, so a waiting getLocation resumes with null and the cached country code is
        // cleared.
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            try {
                if (isLocationServiceEnabled() && isLocationPermissionGranted()) {
                    super.onLocationAvailability(locationAvailability)
                } else {
                    fusedLocationClient?.removeLocationUpdates(this)
                    coroutineScope.launch {
                        locationFlow.emit(null)
                        updateCountryCode(null)
                    }
                }
            } catch (e: Exception) {
                Timber.e("Error while getting location availability: $e")
            }
        }

        override fun onLocationResult(locationResult: LocationResult) {
            Timber.i("Location found: ${locationResult.lastLocation}")
            try {
                locationResult.lastLocation?.let { location ->
                    val accurate = when (accuracy) {
                        LocationAccuracy.BEST, LocationAccuracy.NEAREST_TEN_METERS -> location.accuracy <= 10f
                        LocationAccuracy.HUNDRED_METERS -> location.accuracy <= 100f
                        LocationAccuracy.KILOMETER -> location.accuracy <= 1000f
                        LocationAccuracy.THREE_KILOMETERS -> location.accuracy <= 3000f
                        LocationAccuracy.BEST_FOR_NAVIGATION_ACCURACY -> location.accuracy <= 5f
                    }
                    if (accurate) {
                        coroutineScope.launch { locationFlow.emit(location) }
                        fusedLocationClient?.removeLocationUpdates(this)
                    } else {
                        inaccuratePositions.add(location)
                    }
                    // Runs for accurate and inaccurate fixes alike, so the country code follows
                    // the latest fix.
                    updateCountryCode(location)
                }
            } catch (e: Exception) {
                Timber.e("Error while getting location: $e")
            }
        }
    }

    private var job: Job? = null
    /**
     * High accuracy with a 3000 ms interval, which gives roughly two callbacks inside the 7000 ms
     * timeout.
     */
    private val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000).build()
    /**
     * Fallback fixes for the current request, filled by inaccurate callbacks and the last known
     * location.
     */
    private val inaccuratePositions: MutableList<Location> = mutableListOf()
    /**
     * Read by the callback to pick the threshold. getLocation sets it before updates start.
     */
    private var accuracy: LocationAccuracy = LocationAccuracy.HUNDRED_METERS
    private var fusedLocationClient: FusedLocationProviderClient? = null

    init {
        if (context.isGooglePlayServicesAvailable()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        } else {
            coroutineScope.launch {
                locationFlow.emit(null)
                updateCountryCode(null)
            }
        }
        // Stop location updates once the app leaves the foreground
        coroutineScope.launch {
            // Only false values pass the filter, so each transition to the background calls
            // dispose.
            appLifecycleObserver.isForeground
                .filter { !it }
                .collect {
                    dispose()
                }
        }
    }

    fun dispose() {
        fusedLocationClient?.removeLocationUpdates(fusedLocationCallback)
        // Cancelling the job triggers its completion handler, which resumes a still-waiting caller
        // with the best fallback.
        job?.cancel()
        job = null
    }

    override suspend fun getLocation(desiredAccuracy: LocationAccuracy): Location? {
        this.accuracy = desiredAccuracy
        // The continuation must be resumed exactly once. The resumed flag keeps the completion
        // handler from resuming it again after the flow or the timeout already did.
        return suspendCoroutine { continuation ->
            var resumed = false
            // global timeout
            job = coroutineScope.launch {
                // take(1).collect returns Unit when a value arrives, so result is null only when
                // the 7000 ms timeout expires.
                val result = withTimeoutOrNull(7000) {
                    locationFlow.take(1).collect { resumed = true; continuation.resume(it) }
                }

                if (result == null) {
                    fusedLocationClient?.removeLocationUpdates(fusedLocationCallback)
                    resumed = true
                    // On timeout the fix with the smallest radius wins. For example, fixes of 400
                    // m and 250 m return the 250 m one, and an empty list returns null.
                    continuation.resume(inaccuratePositions.minByOrNull { it.accuracy })
                }
            }.also {
                // If the job is cancelled before answering, the caller gets the best fallback.
                it.invokeOnCompletion { cause ->
                    if (cause != null && !resumed) {
                        resumed = true
                        continuation.resume(inaccuratePositions.minByOrNull { it.accuracy })
                    }
                }
            }
            // Called after the job is launched, so the timeout is already running when updates are
            // requested.
            startLocationUpdates()
        }
    }

    override fun isLocationPermissionGranted(): Boolean {
        // tryOrNull turns any exception into false; the two checks below use the same pattern.
        return tryOrNull { hasLocationPermission() } ?: false
    }

    override fun isLocationServiceEnabled(): Boolean {
        return tryOrNull { checkLocationSettings() } ?: false
    }

    override fun isPreciseLocationEnabled(): Boolean {
        return tryOrNull { isPreciseLocationAvailable() } ?: false
    }

    private fun hasLocationPermission(): Boolean {
        // Either fine or coarse permission counts as granted.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkLocationSettings(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun isPreciseLocationAvailable(): Boolean {
        // Precise location needs fine permission specifically; coarse alone gives false.
        return context.isGooglePlayServicesAvailable() &&
            isLocationServiceEnabled() &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun startLocationUpdates() {
        if (!context.isGooglePlayServicesAvailable() || !isLocationServiceEnabled() || !isLocationPermissionGranted()) {
            // The null emission lets a waiting getLocation resume with null instead of running
            // into the timeout.
            coroutineScope.launch {
                locationFlow.emit(null)
                updateCountryCode(null)
            }
        } else {
            // Clears fixes from an earlier request so they are not returned as this request's
            // fallback.
            inaccuratePositions.clear()
            fusedLocationClient?.requestLocationUpdates(
                locationRequest,
                fusedLocationCallback,
                Looper.getMainLooper()
            )
            // The last known location only seeds the fallback and the country code; it is never
            // emitted as an accurate result.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                onLocationReceived(location)
            }
        }
    }

    private fun onLocationReceived(location: Location?) {
        location?.let { inaccuratePositions.add(location) }
        updateCountryCode(location)
    }

    private fun updateCountryCode(location: Location?) {
        if (location == null) {
            // A null location clears the cached code. A geocoding failure is swallowed by
            // tryOrNull and leaves the previous code in place.
            countryCodeOfLastKnownLocation = null
        } else {
            tryOrNull {
                reverseGeocodeCountryCode(location)
            }
        }
    }

    private fun reverseGeocodeCountryCode(location: Location) {
        val geocoder = Geocoder(context)
        // From API 33 the result arrives through a listener. Older versions use the blocking
        // overload on the calling thread. Both ask for at most one address.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(location.latitude, location.longitude, 1) { addresses ->
                applyGeocodeResult(addresses)
            }
        } else {
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            applyGeocodeResult(addresses)
        }
    }

    private fun applyGeocodeResult(addresses: List<Address>?) {
        // A null or empty address list sets the code to null.
        countryCodeOfLastKnownLocation = addresses?.firstOrNull()?.countryCode
    }
}
