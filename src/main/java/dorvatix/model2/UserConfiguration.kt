/*
 * User settings: optional stamp card, favorites, acceptance and buy-and-charge flags.
 */
package dorvatix.model2

data class UserConfiguration(
	val stampcard: Stampcard?,
	val favorites: List<String>,
	val areAcceptancesAccepted: Boolean,
	val isInBuyAndChargeLoop: Boolean?
)
