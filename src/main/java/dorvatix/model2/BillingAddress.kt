/*
 * Billing details: an optional address and an optional address-manager URL.
 */
package dorvatix.model2

data class BillingAddress(
	val address: Address?,
	val addressManagerUrl: String?,
)
