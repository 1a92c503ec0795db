/*
 * Bridges the navigator's close callback back into coroutines. Invoking it with the success flag
 * launches ExpiredCheckCoroutine, which resumes the stored continuation.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/*
* Receives the navigator's boolean result and launches the expired-method check with it
* */
internal class BooleanResultCallback(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
    private val impl: PaymentTokenFlowImpl
) : (Boolean) -> Unit {

    fun launchSuccessCheck(success: Boolean) {
        // The check suspends but invoke cannot, so it is launched on the activity's lifecycle
        // scope.
        activity.lifecycleScope.launch {
            impl.ExpiredCheckCoroutine(success, continuation, impl, activity)
        }
    }

    override fun invoke(success: Boolean) {
        launchSuccessCheck(success)
    }
}
