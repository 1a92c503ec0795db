/*
 * Builds a VerifyEmailFragment that carries origin and customer in its arguments bundle, under the
 * same keys the fragment uses to read them back.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

import android.os.Bundle

internal object VerifyEmailFragmentBuilder {

    fun newInstance(
        origin: String,
        customer: String
    ) = VerifyEmailFragment()
        .apply {
            arguments = Bundle().apply {
                putString(ORIGIN_KEY, origin)
                putString(ARG_CUSTOMER, customer)
            }
        }

    private const val ORIGIN_KEY = "ORIGIN_KEY"
    private const val ARG_CUSTOMER = "arg_customer"
}
