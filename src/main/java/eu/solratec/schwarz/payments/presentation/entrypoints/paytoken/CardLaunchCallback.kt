/*
 * Adapts the card branch of the payment-token flow to a plain () -> Unit: invoking it runs
 * buildPaymentTokenEntry for the card in the activity's lifecycleScope and resumes the waiting
 * continuation with the result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class CardLaunchCallback(
    private val activity: AppCompatActivity,
    private val continuation: Continuation<SchwarzPaymentTokenResult>,
    private val impl: PaymentTokenFlowImpl,
    private val model: CardModel,
) : () -> Unit {

    fun launchCardFlow() {
        // lifecycleScope cancels this coroutine if the activity is destroyed first, and then the
        // continuation is left unresumed.
        activity.lifecycleScope.launch {
            val result = impl.buildPaymentTokenEntry(
                activity, PaymentType.Card, model, model.cardBrand, model.isAboutToExpire
            )
            continuation.resume(result)
        }
    }

    override fun invoke() =
        launchCardFlow()
}
