/*
 * Callback with no arguments that resumes the stored continuation with
 * PayTokenResult3.NotificationsNeededError, so the waiting caller receives that error rather than
 * UserCanceled.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithDismissalAction(private val continuation: Continuation<PayTokenResult3>) :
    () -> Unit {
    override fun invoke() {
        val pending = continuation
        resumeWithDismissal(pending)
    }

    private fun resumeWithDismissal(continuation: Continuation<PayTokenResult3>) {
        continuation.resume(PayTokenResult3.NotificationsNeededError)
    }
}
