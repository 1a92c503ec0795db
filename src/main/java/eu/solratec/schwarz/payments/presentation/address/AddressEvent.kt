package eu.solratec.schwarz.payments.presentation.address

import eu.solratec.schwarz.payments.domain.model.Address

/**
 * Events that can be triggered by the user in the Address screen
 */
internal sealed class AddressEvent {
    /**
     * preselectedAddressId may be null when nothing is preselected.
     */
    data class OnAddressesRequested(val preselectedAddressId: String?) : AddressEvent()
    data class OnAddressEditClicked(val address: Address) : AddressEvent()
    data class OnAddressClicked(val addresses: List<Address>, val address: Address) : AddressEvent()
    /**
     * The address is nullable, so Continue can arrive with nothing selected.
     */
    data class OnContinueClicked(val address: Address?) : AddressEvent()
    data object OnAddClicked : AddressEvent()
    data object OnBackClicked : AddressEvent()
}
