/*
 * Callback with no arguments that answers the waiting continuation with
 * PayTokenResult3.UserCanceled; a second invocation would resume the same continuation twice.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithIbanCancellationAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        val pending = continuation
        resumeWithCancellation(pending)
    }

    private fun resumeWithCancellation(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.UserCanceled)
    }
}
