/*
 * Resumes the stored continuation with PayTokenResult3.UserCanceled when invoked, exactly as
 * ResumeWithCancellationAction does, and must run at most once per continuation.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithFourthCancellationAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        val pending = continuation
        resume(pending)
    }

    private fun resume(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.UserCanceled)
    }
}
