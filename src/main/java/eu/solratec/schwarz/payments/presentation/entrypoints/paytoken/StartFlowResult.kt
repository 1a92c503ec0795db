package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

// Runs the flow and resumes the waiting continuation with its result.
internal fun PaymentTokenFlowImpl.startFlowResult(
    activity: AppCompatActivity,
    continuation: Continuation<Any?>
): suspend CoroutineScope.() -> Unit = {
    continuation.resume(startFlow(activity))
}
