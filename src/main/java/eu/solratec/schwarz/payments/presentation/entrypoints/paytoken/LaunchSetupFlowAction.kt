/*
 * Callback with no arguments that launches a coroutine in the activity's lifecycleScope, awaits
 * PayTokenHandler.startPaymentStateLoad and resumes the waiting continuation with the
 * PayTokenResult3 it returns.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LaunchSetupFlowAction(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<PayTokenResult3>,
    private val handler: PayTokenHandler
) : () -> Unit {
    override fun invoke() {
        val hostActivity = activity
        val payTokenHandler = handler

        val resultContinuation = continuation
        launchSetupFlow(hostActivity, resultContinuation, payTokenHandler)
    }

    private fun launchSetupFlow(
        activity: AppCompatActivity,
        continuation: Continuation<PayTokenResult3>,
        handler: PayTokenHandler
    ) {
        // Because lifecycleScope is used, destroying the activity cancels the load and leaves the
        // continuation unresumed by this code.
        val cs = activity.lifecycleScope
        cs.launch {
            continuation.resume(handler.startPaymentStateLoad(activity))
        }
    }
}
