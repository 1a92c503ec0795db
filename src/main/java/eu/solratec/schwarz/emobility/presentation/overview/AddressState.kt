/*
 * Holds the overview's address as one of five states: the initial one, or an empty or populated
 * variant in each of two families; StartPaymentCoroutine reads only the populated ones.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import dorvatix.model.BillingAddress

// AddressState sealed class to represent different address states
sealed class AddressState {
    object InitialAddressState : AddressState()

    data class NonLidlEmptyAddress(val errorMessage: String) : AddressState()

    /**
     * StartPaymentCoroutine passes only billingAddress.address from this variant to updateAddress.
     */
    data class NonLidlPopulatedAddress(
        val addressTitle: String,
        val address: String,
        val infoMessage: String,
        val billingAddress: BillingAddress,
    ) : AddressState()

    data class LidlEmptyAddress(val addressTitle: String, val errorMessage: String) :
        AddressState()

    /**
     * StartPaymentCoroutine sends addressId from this variant to updateAddress.
     */
    data class LidlPopulatedAddress(
        val addressTitle: String,
        val address: String,
        val addressId: String,
    ) : AddressState()
}
