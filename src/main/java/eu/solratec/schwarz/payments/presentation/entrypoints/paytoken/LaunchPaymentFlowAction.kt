/*
 * Starts a card payment when invoked: a coroutine launched in the activity's lifecycleScope awaits
 * PayTokenHandler.fetchAndBuildPayTokenAction and resumes the waiting continuation with the
 * PayTokenResult3 it returns. The payment type is fixed to Card, and the brand and expiry flag
 * come from the same CardModel.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LaunchPaymentFlowAction(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<PayTokenResult3>,
    private val handler: PayTokenHandler,
    private val cardModel: CardModel
) : () -> Unit {
    override fun invoke() {
        val hostActivity = activity
        val payTokenHandler = handler
        val model = cardModel
        val resultContinuation = continuation
        launchPaymentFlow(model, resultContinuation, hostActivity, payTokenHandler)
    }

    private fun launchPaymentFlow(
        cardModel: CardModel,
        continuation: Continuation<PayTokenResult3>,
        activity: AppCompatActivity,
        handler: PayTokenHandler
    ) {
        // The coroutine is bound to the activity lifecycle, so if the activity is destroyed before
        // the fetch finishes, it is cancelled and never resumes the continuation.
        activity.lifecycleScope.launch {
            continuation.resume(
                handler.fetchAndBuildPayTokenAction(
                    activity, PaymentType.Card,
                    cardModel, cardModel.cardBrand,
                    cardModel.isAboutToExpire
                )
            )
        }
    }
}
