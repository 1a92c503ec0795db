/*
 * Bridges a Boolean callback to a suspended caller: each call loads payment state on the
 * activity's lifecycle scope and resumes the continuation with it.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

internal class PayTokenResultHandler(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<ActionResult>,
    private val handler: PayTokenHandler
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        activity.lifecycleScope.launch {
            val actionResult = handler.startPaymentStateLoad(activity)
            // A continuation can be resumed only once, so a second invoke on the same instance
            // would fail.
            continuation.resume(actionResult)
        }
    }
}
