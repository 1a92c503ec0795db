/*
 * Builds the intent that opens the onboarding activity, packing the payment type and customer into
 * a nested bundle under the keys the activity reads back.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import eu.solratec.schwarz.payments.domain.model.PaymentType

object OnboardingActivityIntentBuilder {

    @JvmStatic
    fun buildIntent(
        context: Context,
        paymentType: PaymentType,
        customer: String
    ): Intent {
        val bundle = Bundle().apply {
            // Stored as an ordinal and restored with PaymentType.fromOrdinal, so the number
            // depends on the enum's declaration order.
            putInt("ARG_PAYMENT_TYPE", paymentType.ordinal)
            putString("ARG_CUSTOMER", customer)
        }
        return Intent(context, OnboardingActivity::class.java).apply {
            putExtra("ONBOARDING_BUNDLE", bundle)
        }
    }
}
