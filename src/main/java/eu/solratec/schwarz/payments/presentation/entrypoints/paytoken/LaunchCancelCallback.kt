/*
 * A () -> Unit that ends the pending token request with UserCanceled; because it resumes the
 * continuation, invoke it only once.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LaunchCancelCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
) : () -> Unit {

    fun resumeWithUserCanceled() =
        continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

    override fun invoke() =
        resumeWithUserCanceled()
}
