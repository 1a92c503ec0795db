/*
 * Finds the single charge point near a location, or returns null.
 */
package dorvatix.usecase

import android.location.Location
import dorvatix.model2.ChargePoint
import dorvatix.time.Timestamps

class NearbyChargePointFilter(private val distanceCalculator: Timestamps) {

    fun findNearbyChargePoint(
        chargePoint: Location?,
        chargePoints: List<ChargePoint>?
    ): ChargePoint? {
        // A null location, a null list or an empty list all return null without any distance
        // check.
        if (!chargePoints.isNullOrEmpty() && chargePoint != null) {
            // The point is returned only if exactly one lies within range. For example, two points
            // within 300 make the result null.
            return chargePoints.filter { searchedChargePoint ->
                distanceCalculator.convertDateFormat(
                    chargePoint,
                    searchedChargePoint.latitude,
                    searchedChargePoint.longitude,
                ) <= MAX_DISTANCE_TO_DISPLAY
            }.takeIf { it.size == 1 }?.single()
        } else {
            return null
        }
    }

    private companion object {

        // 300 meters
        const val MAX_DISTANCE_TO_DISPLAY = 300
    }
}
