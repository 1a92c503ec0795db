/*
 * A () -> Unit that ends the pending token request with UserCanceled; since a continuation resumes
 * only once, call it a single time.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserCanceledCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
) : () -> Unit {

    fun resumeWithUserCanceled() =
        continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

    override fun invoke() =
        resumeWithUserCanceled()
}
