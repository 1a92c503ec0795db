/*
 * Shows the card selector seeded with the expired card and saves a newly chosen card through the
 * update use case. It then maps the selector outcome to a SchwarzPaymentTokenResult and resumes
 * the suspended caller with it, inside the activity's lifecycleScope.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

// Lets the user pick a replacement for the expired card and resumes the flow with the outcome.
internal class LaunchFlowCallback(
    private val activity: AppCompatActivity,
    private val impl: PaymentTokenFlowImpl,
    private val state: PaymentMethodsState,
    private val continuation: Continuation<SchwarzPaymentTokenResult>
) : () -> Unit {

    override fun invoke() {

        // If the activity is destroyed first, lifecycleScope cancels this coroutine and the
        // continuation is never resumed.
        activity.lifecycleScope.launch {
            // The cast below throws ClassCastException unless state is
            // PaymentMethodsState.ExpiredCard.
            val result = impl.navigator.showCardSelection(
                activity.supportFragmentManager,
                impl.selectionOrigin,
                null,
                PaymentMethods(
                    (state as PaymentMethodsState.ExpiredCard).card,
                    emptyList()
                )
            )

            if (result is CardSelectorResult.Success) {
                val card = result.cardModel
                impl.updatePaymentMethodUseCase.updatePaymentMethod(card.id, card.alias, true)
            }

            val finalResult = when (result) {
                is CardSelectorResult.Success -> impl.processCardModel(activity, result.cardModel)
                is CardSelectorResult.Canceled -> SchwarzPaymentTokenResult.ExpiredMainPaymentMethodError
                CardSelectorResult.TechnicalError -> SchwarzPaymentTokenResult.TechnicalError
                CardSelectorResult.ProfileBlocked -> SchwarzPaymentTokenResult.ProfileBlocked
            }
            // A Continuation can be resumed only once, so invoke must run at most once per
            // continuation.
            continuation.resume(finalResult)
        }
    }

}
