/*
 * Picks the single charge point lying within 300 metres of the user. It returns null when the
 * location or store list is missing or empty, when no store is in range, or when several are.
 */
package dorvatix.chargepoints

import android.location.Location
import dorvatix.model.ChargePoint
import dorvatix.time.SettingsConstants

class NearbyStoreFinder(
    private val distanceCalculator: SettingsConstants
) {
    fun findSingleNearbyStore(userLocation: Location?, stores: List<ChargePoint>?): ChargePoint? {
        if (stores.isNullOrEmpty() || userLocation == null) return null

        val nearbyStores = stores.filter { store ->
            val storeLocation = Location("").apply {
                latitude = store.latitude
                longitude = store.longitude
            }
            // Stores within 300 metres of the user count as nearby
            userLocation.distanceTo(storeLocation) <= 300
        }

        // If two stores are both within range, the match is ambiguous and the result is null; only
        // exactly one store in range is returned.
        return if (nearbyStores.size == 1) nearbyStores.single() else null
    }
}
