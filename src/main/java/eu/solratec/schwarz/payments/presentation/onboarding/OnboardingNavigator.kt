/*
 * Builds the OnboardingActivity intent, with payment type and customer packed into one nested
 * bundle extra.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import eu.solratec.schwarz.payments.domain.model.PaymentType

object OnboardingNavigator {
    @JvmStatic
    fun createIntent(context: Context, paymentType: PaymentType, customer: String): Intent {
        val bundle = Bundle().apply {
            // Only the enum ordinal is stored, so reordering PaymentType constants changes which
            // type the receiver decodes.
            putInt("ARG_PAYMENT_TYPE", paymentType.ordinal)
            putString("ARG_CUSTOMER", customer)
        }
        return Intent(context, OnboardingActivity::class.java).apply {
            putExtra("ONBOARDING_BUNDLE", bundle)
        }
    }
}
