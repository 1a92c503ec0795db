/*
 * Callback with no arguments that resumes the stored continuation with
 * PayTokenResult3.UserCanceled; it may be invoked only once per continuation.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithThirdCancellationAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        resume(continuation)
    }

    private fun resume(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.UserCanceled)
    }
}
