/*
 * When invoked, opens the navigator's card payment-method flow for the flow's customer with no
 * origin. It hands that flow a BooleanResultCallback, so the close outcome feeds the
 * expired-method check on the same continuation.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.coroutines.Continuation

internal class CardPaymentCallback(
    private val impl: PaymentTokenFlowImpl,
    private val activity: AppCompatActivity,
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    fun startCardPayment() {
        impl.navigator.openPaymentMethodFlow(
            activity = activity, origin = null, paymentType = PaymentType.Card, customer = impl.customer, onCloseCallback = BooleanResultCallback(
                activity, continuation, impl
            )
        )
    }

    override fun invoke() {
        startCardPayment()
    }
}
