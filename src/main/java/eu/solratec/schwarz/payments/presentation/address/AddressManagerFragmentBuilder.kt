/*
 * Creates an AddressManagerFragment and stores the address id, the adding-missing flag, the origin
 * (default "inStore") and the customer in its arguments Bundle under fixed string keys.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.os.Bundle

object AddressManagerFragmentBuilder {
    fun newInstance(
        addressId: String?,
        isAddingMissing: Boolean = false,
        origin: String = "inStore",
        customer: String
    ): AddressManagerFragment {
        val fragment = AddressManagerFragment()
        val bundle = Bundle().apply {
            putString("id", addressId)
            putBoolean("IS_ADDING_MISSING", isAddingMissing)
            putString("ORIGIN KEY", origin)
            putString("arg_customer", customer)
        }
        fragment.arguments = bundle
        return fragment
    }
}
