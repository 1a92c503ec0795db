/*
 * Holds per-country settings: a pre-authorization amount, currency and hours, a minimum SDK
 * version, an address requirement, feature settings and refresh rates.
 */
package eu.solratec.schwarz.emobility.domain.model

import androidx.annotation.Keep

@Keep
data class CountryConfiguration(
	val preAuthAmount: Float,
	val preAuthCurrency: String,
	val minSupportedSdkVersion: String,
	val preAuthHours: Int,
	val hasAddressRequirement: Boolean,
	val features: Features,
	val refreshRates: RefreshRates
) {

	/**
	 * In Features, surveyUrl and buyAndChargeLoop may be null, while isCouponsEnabled is always
	 * set.
	 */
	data class Features(
		val isCouponsEnabled: Boolean,
		val surveyUrl: String?,
		val buyAndChargeLoop: BuyAndChargeLoop?
	)

	data class RefreshRates(
		val chargeLogWaiting: Int,
		val chargeLogCharging: Int,
		val connectorsStatus: Int
	)

	data class BuyAndChargeLoop(
		val minAmountToSpend: Float,
		val discount: Int
	)

}
