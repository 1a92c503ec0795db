/*
 * A () -> Unit that ends the pending token request with UserCanceled; it resumes the continuation,
 * so it must run at most once.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ThirdCancelCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
) : () -> Unit {

    fun resumeWithUserCanceled() =
        continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

    override fun invoke() =
        resumeWithUserCanceled()
}
