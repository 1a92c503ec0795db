package eu.solratec.schwarz.payments.presentation.security

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import eu.solratec.schwarz.payments.domain.model.PaymentType

/**
 * Both intents use the Modal animation and pass no token. Create runs CreatePin then RepeatPin,
 * while Verify runs only VerifyPin.
 */
@StabilityInferred(parameters = 1)
object SecurityLauncher {
    /***
     * the create pin intent
     * @param context the context
     * @param customer the customer
     * @param paymentType the payment type
     */
    fun createPinIntent(
        context: Context,
        customer: String,
        paymentType: PaymentType
    ) = SecurityIntent.createIntent(
        context,
        SecurityIntent.SecurityMode.Create,
        SecurityIntent.EntryAnimation.Modal,
        customer,
        paymentType
    )

    /***
     * the verify pin intent
     * @param context the context
     * @param customer the customer
     * @param paymentType the payment type
     */

    fun verifyPinIntent(
        context: Context,
        customer: String,
        paymentType: PaymentType
    ) = SecurityIntent.createIntent(
        context,
        SecurityIntent.SecurityMode.Verify,
        SecurityIntent.EntryAnimation.Modal,
        customer,
        paymentType
    )
}
