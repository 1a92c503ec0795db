/*
 * Creates a CheckEmailFragment with the origin and customer stored under the same argument keys
 * the fragment reads back.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail

import android.os.Bundle

internal object CheckEmailFragmentBuilder {

    fun newInstance(origin: String, customer: String): CheckEmailFragment {
        return CheckEmailFragment().apply {
            arguments = Bundle().apply {
                putString("ORIGIN_KEY", origin)
                putString("arg_customer", customer)
            }
        }
    }
}
