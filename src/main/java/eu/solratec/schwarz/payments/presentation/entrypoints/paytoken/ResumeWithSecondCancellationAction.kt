/*
 * Callback with no arguments that completes the pending continuation with
 * PayTokenResult3.UserCanceled; invoke it only once, since a Continuation accepts a single resume.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithSecondCancellationAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        val pending = continuation
        resumeWithCancellation(pending)
    }

    private fun resumeWithCancellation(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.UserCanceled)
    }
}
