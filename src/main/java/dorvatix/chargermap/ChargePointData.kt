/*
 * Pairs a charge point with its details as one value.
 */
package dorvatix.chargermap

import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointDetails

data class ChargePointData(
    val chargePoint: ChargePoint,
    val chargePointDetails: ChargePointDetails
)
