/*
 * A () -> Unit that ends the pending token request with NotificationsNeededError instead of a
 * token; it resumes the continuation, so call it once.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NotificationsNeededCallback(
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
) : () -> Unit {

    fun resumeWithNotificationsError() =
        continuation.resume(SchwarzPaymentTokenResult.NotificationsNeededError)

    override fun invoke() =
        resumeWithNotificationsError()
}
