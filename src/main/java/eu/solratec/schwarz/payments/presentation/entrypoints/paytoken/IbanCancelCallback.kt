/*
 * A () -> Unit that ends the pending IBAN token request with UserCanceled; since it resumes the
 * continuation, call it at most once.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class IbanCancelCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
) : () -> Unit {

    fun resumeWithUserCanceled() =
        continuation.resume(SchwarzPaymentTokenResult.UserCanceled)

    override fun invoke() =
        resumeWithUserCanceled()
}
