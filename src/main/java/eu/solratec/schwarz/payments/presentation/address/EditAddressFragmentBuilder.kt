/*
 * Creates an edit-address fragment with the given address id, possibly null, stored under the "id"
 * argument key.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.os.Bundle

public object EditAddressFragmentBuilder {
    public fun create(addressId: String?): EditAddressFragment {
        return EditAddressFragment().also { fragment ->
            fragment.arguments = Bundle().also { it.putString("id", addressId) }
        }
    }
}
