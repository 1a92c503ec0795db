/*
 * Resumes the stored continuation with PayTokenResult3.UserCanceled when invoked, so the waiting
 * caller sees the setup step as canceled by the user.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithSetupCancellationAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        resumeWithCancellation(continuation)
    }

    private fun resumeWithCancellation(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.UserCanceled)
    }
}
