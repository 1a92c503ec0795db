/*
 * Passed as a () -> Unit, invoke delegates to resumeWithUserCanceled, so the suspended caller gets
 * UserCanceled as a normal return value.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.Result
import kotlin.coroutines.Continuation

/*
 * Resumes the continuation with a user cancellation.
 */
internal class CancelResumeCallbackAlt(
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    fun resumeWithUserCanceled() {
        continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.UserCanceled))
    }

    override fun invoke() {
        resumeWithUserCanceled()
    }
}
