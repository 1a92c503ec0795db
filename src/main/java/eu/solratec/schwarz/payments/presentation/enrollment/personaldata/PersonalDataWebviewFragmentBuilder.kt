/*
 * Creates the fragment with origin and customer stored under the argument keys the fragment reads
 * back when opening the address manager.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata

import android.os.Bundle

object PersonalDataWebviewFragmentBuilder {

    fun create(
        origin: String,
        customer: String
    ): PersonalDataWebviewFragment {
        return PersonalDataWebviewFragment().apply {
            arguments = Bundle().apply {
                putString("ORIGIN_KEY", origin)
                putString("arg_customer", customer)
            }
        }
    }
}
