/*
 * Acts as a () -> Unit handler whose invoke completes the suspended token request with
 * ExpiredMainPaymentMethodError wrapped in Result.success, not as a failure.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.Result
import kotlin.coroutines.Continuation

/*
* Adds an utility method (resumeWithExpiredError) to resume the continuation
* */
internal class ExpiredMethodCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    fun resumeWithExpiredError() {
        continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.ExpiredMainPaymentMethodError))
    }

    override fun invoke() {
        resumeWithExpiredError()
    }
}
