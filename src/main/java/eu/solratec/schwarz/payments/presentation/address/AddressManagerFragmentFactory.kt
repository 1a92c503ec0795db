/*
 * Builds an AddressManagerFragment and attaches an argument Bundle holding the id, the
 * adding-missing flag, the origin and the customer, each under a fixed string key.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.os.Bundle

object AddressManagerFragmentFactory {
    fun newInstance(
        id: String?,
        isAddingMissing: Boolean = false,
        origin: String = "inStore",
        customer: String,
    ): AddressManagerFragment {
        val fragment = AddressManagerFragment()
        // A null id is still stored under its key, as a null value; origin defaults to "inStore"
        // when the caller leaves it out.
        val args = Bundle().apply {
                putString("id", id)
                putBoolean("IS_ADDING_MISSING", isAddingMissing)
                putString("ORIGIN KEY", origin)
                putString("arg_customer", customer)
            }
        fragment.arguments = args
        return fragment
    }
}
