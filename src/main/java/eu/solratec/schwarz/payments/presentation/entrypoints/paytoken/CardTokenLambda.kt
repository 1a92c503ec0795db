/*
 * Suspending counterpart of the card callback: it awaits buildPaymentTokenEntry with the card's
 * brand and expiry flag in the caller's coroutine, then resumes the given continuation with that
 * result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun CardTokenLambda(
    continuation: Continuation<SchwarzPaymentTokenResult>,
    impl: PaymentTokenFlowImpl,
    activity: AppCompatActivity,
    model: CardModel
) =
    continuation.resume(
        impl.buildPaymentTokenEntry(activity, PaymentType.Card, model, model.cardBrand, model.isAboutToExpire)
    )
