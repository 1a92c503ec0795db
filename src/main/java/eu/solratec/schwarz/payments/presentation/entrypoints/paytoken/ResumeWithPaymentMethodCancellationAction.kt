/*
 * When invoked, resumes the stored continuation with PayTokenResult3.UserCanceled, giving the
 * waiting caller the same result as the other cancellation actions in this package.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithPaymentMethodCancellationAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        val pending = continuation
        resumeWithCancellation(pending)
    }

    private fun resumeWithCancellation(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.UserCanceled)
    }
}
