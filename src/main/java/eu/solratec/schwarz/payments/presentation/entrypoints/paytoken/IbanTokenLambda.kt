/*
 * Suspending entry for the IBAN branch: it awaits selectPaymentMethodEntry with PaymentType.Iban,
 * without any card model, and resumes the given continuation with its result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun IbanTokenLambda(
    continuation: Continuation<SchwarzPaymentTokenResult>,
    impl: PaymentTokenFlowImpl,
    activity: AppCompatActivity
) =
    continuation.resume(impl.selectPaymentMethodEntry(activity, PaymentType.Iban))
