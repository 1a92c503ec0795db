/*
 * Creates a PersonalDataFragment whose arguments carry the origin and customer strings, stored
 * under the keys that the fragment reads back.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata

import android.os.Bundle

internal object PersonalDataFragmentFactory {

    fun createFragment(origin: String, customer: String) = PersonalDataFragment().apply {
        arguments = Bundle().apply {
            putString("ORIGIN_KEY", origin)
            putString("arg_customer", customer)
        }
    }
}
