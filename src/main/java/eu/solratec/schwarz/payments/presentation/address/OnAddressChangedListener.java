/*
 * Callback that receives the Address2 reported as changed.
 */
package eu.solratec.schwarz.payments.presentation.address;

import eu.solratec.schwarz.payments.domain.model.Address2;

public interface OnAddressChangedListener {
    void onAddressChanged(Address2 address);
}
