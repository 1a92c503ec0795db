/*
 * Builds a SepaOnboardingFragment carrying origin and customer as arguments.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

import android.os.Bundle

object EnrollmentFragmentFactory {
    fun create(origin: String, customer: String) = SepaOnboardingFragment().apply {
        // Arguments bundle survives fragment recreation, unlike constructor parameters.
        arguments = Bundle().apply {
            putString("ORIGIN_KEY", origin)
            putString("arg_customer", customer)
        }
    }
}
