/*
 * Adapts the generic start of the payment-token flow to a () -> Unit: invoking it runs startFlow
 * in the activity's lifecycleScope and resumes the continuation with the flow's result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class LaunchTokenCallback(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
    private val impl: PaymentTokenFlowImpl,
) : () -> Unit {

    fun launchFlow() {
        // If the activity is destroyed before startFlow returns, this coroutine is cancelled and
        // no result reaches the continuation.
        activity.lifecycleScope.launch {
            val result = impl.startFlow(activity)
            continuation.resume(result)
        }
    }

    override fun invoke() =
        launchFlow()
}
