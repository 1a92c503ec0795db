/*
 * Wraps a no-payment-method-card token result as a zero-argument callback that passes it, with the
 * host activity and the waiting continuation, to PayTokenHandler.createPinAction. invoke only
 * copies the fields into locals and forwards them, so resuming the continuation is left to
 * createPinAction.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

class DelegateToPaymentFlowAction(
    private val handler: PayTokenHandler,
    private val activity: AppCompatActivity,
    private val payToken: PayTokenResult4,
    private val continuation: Continuation<PayTokenResult3>
) : () -> Unit {
    override fun invoke() {
        val payTokenHandler = handler
        val hostActivity = activity
        val tokenResult = payToken
        val resultContinuation = continuation
        // payToken must be the NoPaymentMethodCard subtype; any other PayTokenResult4 makes this
        // cast throw ClassCastException before createPinAction is reached.
        delegateToPaymentFlow(
            tokenResult as PayTokenResult4.NoPaymentMethodCard,
            resultContinuation,
            payTokenHandler,
            hostActivity
        )
    }

    private fun delegateToPaymentFlow(
        payToken: PayTokenResult4.NoPaymentMethodCard,
        continuation: Continuation<PayTokenResult3>,
        handler: PayTokenHandler,
        activity: AppCompatActivity
    ) {
        handler.createPinAction(activity, payToken, continuation)
    }
}
