/*
 * A no-argument callback that resumes the pending token-flow continuation with UserCanceled inside
 * Result.success, so cancellation reaches the caller as a value and not as an exception.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.Result
import kotlin.coroutines.Continuation

/*
 * Adds an utility method (resumeWithUserCanceled) to resume the continuation
 */
internal class CancelResumeCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    fun resumeWithUserCanceled() {
        continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.UserCanceled))
    }

    override fun invoke() {
        resumeWithUserCanceled()
    }
}
