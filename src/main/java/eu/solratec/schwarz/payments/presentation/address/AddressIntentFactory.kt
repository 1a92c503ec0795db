/*
 * Builds the Intent that opens AddressManagerActivity, with address id, adding flag and customer
 * as extras. The only public path creates a new-address Intent with a null id and
 * is_adding_missing set to true. No origin extra is set, so the activity reads an empty origin.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

internal object AddressIntentFactory {

    private fun Context.createAddressIntentInternal(
        addressId: String?,
        ignoreIsAddingMissing: Boolean,
        customer: String?
    ) =
        Intent(this, AddressManagerActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "address_id" to addressId,
                    "is_adding_missing" to ignoreIsAddingMissing,
                    "arg_customer" to customer
                )
            )
        }

    fun createNewAddressIntent(context: Context, customer: String) =
        context.createAddressIntentInternal(null, true, customer)
}
