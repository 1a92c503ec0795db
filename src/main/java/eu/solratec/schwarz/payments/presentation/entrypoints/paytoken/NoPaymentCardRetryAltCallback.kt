/*
 * Captures the activity, state and continuation so that a later no-argument invoke can rerun
 * handleNoPaymentMethodCardEntry with them for the same pending request.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

/*
 * Runs the no-payment-method card entry again for the given state.
 */
internal class NoPaymentCardRetryAltCallback(
    private val impl: PaymentTokenFlowImpl,
    private val activity: AppCompatActivity,
    private val state: PaymentProfileState,
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    fun retryNoPaymentMethod() {
        // The state is cast on each call, so it must be NoPaymentMethodCard or the call throws
        // ClassCastException.
        impl.handleNoPaymentMethodCardEntry(activity, state as PaymentProfileState.NoPaymentMethodCard, continuation)
    }

    override fun invoke() {
        retryNoPaymentMethod()
    }
}
