/*
 * Adapts a (Boolean) -> Unit permission callback to the token flow: on any result it launches
 * startFlow in the activity's lifecycleScope and resumes the continuation with its outcome.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class PermissionResultCallback(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
    private val impl: PaymentTokenFlowImpl,
) : (Boolean) -> Unit {

    // The flow is started whatever the permission result is.
    fun onResult(granted: Boolean) {
        // The launch is tied to the activity's lifecycle, so destroying the activity cancels it
        // before the continuation resumes.
        activity.lifecycleScope.launch {
            val result = impl.startFlow(activity)
            continuation.resume(result)
        }
    }

    override fun invoke(p1: Boolean) =
        onResult(p1)
}
