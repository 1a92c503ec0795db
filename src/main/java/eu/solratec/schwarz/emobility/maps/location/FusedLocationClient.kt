/*
 * Suspending access to device location; either call can return null when no fix is available.
 */
package eu.solratec.schwarz.emobility.maps.location

import android.location.Location
import eu.solratec.schwarz.emobility.maps.model.LocationPriority

/**
 * The host's location client.
 */
interface FusedLocationClient {
    /**
     * Asks for a fresh fix at the given priority, bounded by duration.
     */
    suspend fun getCurrentLocation(duration: Long, priority: LocationPriority): Location?

    suspend fun getLastLocation(): Location?
}
