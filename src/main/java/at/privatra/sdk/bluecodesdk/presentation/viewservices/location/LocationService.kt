/*
 * Declares the location checks and lookups. It covers permission, service and precise-location
 * state, the last known country code, and a suspending fetch at a chosen accuracy that may return
 * null.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.location

import android.location.Location
import at.privatra.sdk.bluecodesdk.rust.dtos.LocationAccuracy

interface LocationService {
    val countryCodeOfLastKnownLocation: String?
    fun isLocationPermissionGranted(): Boolean
    fun isLocationServiceEnabled(): Boolean
    fun isPreciseLocationEnabled(): Boolean

    suspend fun getLocation(desiredAccuracy: LocationAccuracy): Location?
}
