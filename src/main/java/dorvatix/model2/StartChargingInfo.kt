/*
 * Data needed to start charging, including rate texts, an optional promotion and pre-authorization
 * data.
 */
package dorvatix.model2

import dorvatix.animation.PreAuthData

data class StartChargingInfo(
	val connectorId: String,
	val cardTagId: String,
	val chargePointId: String,
	val rateShortDescription: String,
	val rateDescription: String,
	val promotionId: String?,
	val preAuthData: PreAuthData
)
