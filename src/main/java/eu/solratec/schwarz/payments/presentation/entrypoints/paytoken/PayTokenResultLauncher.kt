package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

internal class PayTokenResultLauncher(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<ActionResult>,
    private val handler: PayTokenHandler
) : (Boolean) -> Unit {
    // The result value is ignored; the payment state is reloaded and handed to the waiting caller.
    override fun invoke(result: Boolean) {
        // Runs in the activity's lifecycle scope, so if the activity is destroyed first the load
        // is cancelled and the caller is never resumed.
        activity.lifecycleScope.launch {
            val actionResult = handler.startPaymentStateLoad(activity)
            // The continuation is resumed exactly once per invocation; invoking this launcher a
            // second time resumes it again, which a Kotlin continuation rejects.
            continuation.resume(actionResult)
        }
    }
}
