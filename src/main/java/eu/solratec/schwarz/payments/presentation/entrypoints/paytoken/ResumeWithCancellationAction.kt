/*
 * Callback with no arguments that ends the wait by resuming the stored continuation with
 * PayTokenResult3.UserCanceled; like any Continuation, it must be resumed only once.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithCancellationAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        resumeWithCancellation(continuation)
    }

    private fun resumeWithCancellation(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.UserCanceled)
    }
}
