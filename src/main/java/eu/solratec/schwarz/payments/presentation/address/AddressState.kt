/*
 * Lists the states of the address screen, from loading and retry states through the loaded list to
 * navigation targets. Loaded carries the addresses, the current selection, which may be null, and
 * the anyValid flag.
 */
package eu.solratec.schwarz.payments.presentation.address

import eu.solratec.schwarz.payments.domain.model.Address

/**
 * States of the Address screen
 */
internal sealed class AddressState {

    /**
     * Groups the selection failures under one sealed parent, so a when can match them all together
     * or one by one.
     */
    sealed class AddressSelectionError : AddressState() {
        data object NoAddressSelected : AddressSelectionError()
        data class IncompleteAddressSelected(val address: Address) : AddressSelectionError()
        data object AddressNotInCountrySelected: AddressSelectionError()
    }

    data object Loading : AddressState()
    data object ShimmerLoading : AddressState()

    /**
     * The selection is nullable, so a Loaded state can exist with nothing chosen.
     */
    data class Loaded(
        val addresses: List<Address>,
        val selected: Address?,
        val anyValid: Boolean
    ) : AddressState()

    data class EditAddress(val address: Address) : AddressState()
    data class NavigateToLidlPay(val address: Address) : AddressState()

    data object ServiceRetry : AddressState()
    data object SendAddressRetry : AddressState()
    data object ConnectionRetry : AddressState()
    data object AddAddress : AddressState()
    data object NavigateToSecurity : AddressState()
}
