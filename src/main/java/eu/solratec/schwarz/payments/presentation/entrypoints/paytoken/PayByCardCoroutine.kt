/*
 * Holds the arguments for a card payment. invokeInScope, run inside a caller's coroutine, awaits
 * PayTokenHandler.fetchAndBuildPayTokenAction and resumes the stored continuation with the result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PayByCardCoroutine(
    private val continuation: Continuation<PayTokenResult3>,
    private val handler: PayTokenHandler,
    private val activity: AppCompatActivity,
    private val cardModel: CardModel
) {
    /**
     * Unlike LaunchPaymentFlowAction, nothing is launched here; the caller's coroutine decides
     * when this work is cancelled.
     */
    suspend fun invokeInScope() {
        continuation.resume(
            handler.fetchAndBuildPayTokenAction(
                activity,
                PaymentType.Card,
                cardModel,
                cardModel.cardBrand,
                cardModel.isAboutToExpire
            )
        )
    }
}
