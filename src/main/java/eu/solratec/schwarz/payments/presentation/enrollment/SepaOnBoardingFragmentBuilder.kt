/*
 * Creates the onboarding fragment with origin and customer stored under the argument keys the
 * fragment reads back when it opens email verification.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

import android.os.Bundle

object SepaOnBoardingFragmentBuilder {

    fun build(
        origin: String,
        customer: String,
    ) = SepaOnBoardingFragment().apply {
        arguments = Bundle().apply {
            putString(
                "ORIGIN_KEY",
                origin,
            )
            putString(
                "arg_customer",
                customer,
            )
        }
    }
}
