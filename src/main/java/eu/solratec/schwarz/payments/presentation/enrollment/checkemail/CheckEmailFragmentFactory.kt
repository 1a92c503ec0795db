/*
 * Builds a CheckEmailFragment that carries the origin and customer strings in its argument Bundle.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail

import android.os.Bundle

internal object CheckEmailFragmentFactory {
    fun newInstance(origin: String, customer: String): CheckEmailFragment {
        return CheckEmailFragment().apply {
            arguments = Bundle().apply {
                // Both keys are plain literals, so code reading these arguments with any other key
                // gets null.
                putString("ORIGIN_KEY", origin)
                putString("arg_customer", customer)
            }
        }
    }
}
