package eu.solratec.schwarz.payments.presentation.address

import eu.solratec.schwarz.payments.domain.model.Address

/**
 * Listener for handling address selection.
 */
public interface OnClickAddress {
    /**
     * Triggered when user selects an address.
     *
     * @param address - Selected [Address].
     */
    public fun onAddressClick(address: Address)
}
