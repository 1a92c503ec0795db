/*
 * Receives the Boolean outcome of a setup step and passes it through two private hops to a
 * coroutine in the activity's lifecycleScope. That coroutine resumes the waiting continuation with
 * the PayTokenResult3 from PayTokenHandler.startPaymentStateLoad.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OnSetupResultAction(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<PayTokenResult3>,
    private val handler: PayTokenHandler
) : (Boolean) -> Unit {
    /**
     * A Continuation may be resumed only once, so this callback must fire at most once for each
     * waiting caller.
     */
    override fun invoke(result: Boolean) {
        handleSetupResult(
            activity,
            continuation,
            handler, result
        )
    }

    private fun handleSetupResult(
        activity: AppCompatActivity,
        continuation: Continuation<PayTokenResult3>,
        handler: PayTokenHandler,
        result: Boolean
    ) {
        onSetupResult(activity, continuation, handler, result)
    }

    // The payment state is reloaded whatever the setup result was.
    private fun onSetupResult(
        activity: AppCompatActivity,
        continuation: Continuation<PayTokenResult3>,
        handler: PayTokenHandler,
        result: Boolean
    ) {
        // If the activity is destroyed before startPaymentStateLoad returns, lifecycleScope
        // cancels this coroutine and the continuation stays suspended.
        activity.lifecycleScope.launch {
            continuation.resume(handler.startPaymentStateLoad(activity))
        }
    }

}
