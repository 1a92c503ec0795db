package dorvatix.chargermap

import dorvatix.model2.ChargePoint
import dorvatix.model2.ChargePointDetails

/**
 * Pairs a charge point with its details so the detail sheet receives both together.
 */
data class ChargePointData(
    val chargePoint: ChargePoint,
    val chargePointDetails: ChargePointDetails
)
