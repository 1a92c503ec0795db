/*
 * Invoking this callback resumes the waiting continuation successfully with
 * ExpiredMainPaymentMethodError, so the error travels as a result value and the resumed coroutine
 * sees no thrown exception.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.Result
import kotlin.coroutines.Continuation

/*
 * Resumes the continuation with the expired main payment method error.
 */
internal class ExpiredMainMethodCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    fun resumeWithExpiredError() {
        continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.ExpiredMainPaymentMethodError))
    }

    override fun invoke() {
        resumeWithExpiredError()
    }
}
