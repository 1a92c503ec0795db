/*
 * Performs the same IBAN resolution as PayByIbanCoroutine, routed through a private suspend
 * helper. invokeInScope must run in a coroutine, and it resumes the stored continuation with the
 * handler's result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PayByIbanFollowUpCoroutine(
    private val continuation: Continuation<PayTokenResult3>,
    private val handler: PayTokenHandler,
    private val activity: AppCompatActivity
) {
    suspend fun invokeInScope() {
        resolvePaymentResultAction(continuation, handler, activity)
    }

    private suspend fun resolvePaymentResultAction(
        continuation: Continuation<PayTokenResult3>,
        handler: PayTokenHandler,
        activity: AppCompatActivity
    ) {
        // If the handler call throws, the continuation is not resumed, and the exception
        // propagates to the caller of invokeInScope.
        continuation.resume(handler.resolvePaymentResultAction(activity, PaymentType.Iban))
    }
}
