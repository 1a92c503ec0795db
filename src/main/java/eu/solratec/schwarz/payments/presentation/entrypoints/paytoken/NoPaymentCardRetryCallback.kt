/*
 * Invoking this callback passes the captured activity and continuation back into
 * handleNoPaymentMethodCardEntry. The continuation is forwarded there, not resumed here.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

/*
 * Runs the no-payment-method card entry again for the given state.
 */
internal class NoPaymentCardRetryCallback(
    private val impl: PaymentTokenFlowImpl,
    private val activity: AppCompatActivity,
    private val state: PaymentProfileState,
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    fun retryNoPaymentMethod() {
        // The unchecked cast requires the captured state to be NoPaymentMethodCard, and any other
        // state makes this call throw ClassCastException.
        impl.handleNoPaymentMethodCardEntry(activity, state as PaymentProfileState.NoPaymentMethodCard, continuation)
    }

    override fun invoke() {
        retryNoPaymentMethod()
    }
}
