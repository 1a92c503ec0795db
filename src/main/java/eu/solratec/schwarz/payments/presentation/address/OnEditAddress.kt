package eu.solratec.schwarz.payments.presentation.address

import eu.solratec.schwarz.payments.domain.model.Address

/**
 * Listener for handling address editing.
 */
public interface OnEditAddress {
    /**
     * Triggered when user wants to edit an address.
     *
     * @param address - [Address] to edit.
     */
    public fun onAddressEdit(address: Address)
}
