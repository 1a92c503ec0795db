/*
 * Carries the data needed to start a charging session; promotionId is the only optional field, and
 * pre-authorisation data is required.
 */
package dorvatix.model

import dorvatix.animation.PreAuthData

public data class StartChargingInfo(
    val connectorId: String,
    val cardTagId: String,
    val chargePointId: String,
    val rateShortDescription: String,
    val rateDescription: String,
    val promotionId: String?,
    val preAuthData: PreAuthData,
)
