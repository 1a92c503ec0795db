/*
 * Suspends in the caller's coroutine on PayTokenHandler.resolvePaymentResultAction with
 * PaymentType.Iban, then resumes the stored continuation with the resulting PayTokenResult3,
 * without using any activity scope.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PayByIbanCoroutine(
    private val continuation: Continuation<PayTokenResult3>,
    private val handler: PayTokenHandler,
    private val activity: AppCompatActivity
) {
    suspend fun invokeInScope() {
        continuation.resume(handler.resolvePaymentResultAction(activity, PaymentType.Iban))
    }
}
