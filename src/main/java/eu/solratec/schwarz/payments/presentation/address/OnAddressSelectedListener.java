/*
 * Callback that receives the Address2 reported as selected.
 */
package eu.solratec.schwarz.payments.presentation.address;

import eu.solratec.schwarz.payments.domain.model.Address2;

public interface OnAddressSelectedListener {
    void onAddressSelected(Address2 address);
}
