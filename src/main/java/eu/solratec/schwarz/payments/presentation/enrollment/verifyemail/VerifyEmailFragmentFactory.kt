/*
 * Creates a VerifyEmailFragment and stores origin and customer in its arguments Bundle under
 * ORIGIN_KEY and arg_customer, which readers must match.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

import android.os.Bundle

object VerifyEmailFragmentFactory {

    fun newInstance(origin: String, customer: String): VerifyEmailFragment =
        VerifyEmailFragment().apply {
            arguments = Bundle().apply {
                putString("ORIGIN_KEY", origin)
                putString("arg_customer", customer)
            }
        }
}
