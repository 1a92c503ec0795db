/*
 * Pairs an optional billing address with an optional address-manager URL.
 */
package dorvatix.model

data class BillingAddress(
    val address: Address2?,
    val addressManagerUrl: String?
)
