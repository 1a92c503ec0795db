package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlin.Result
import kotlin.coroutines.Continuation

/*
 * Runs the payment method entry for IBAN and resumes the continuation with its result.
 */
internal suspend fun PaymentTokenFlowImpl.IbanPaymentCoroutine(
    continuation: Continuation<SchwarzPaymentTokenResult>,
    impl: PaymentTokenFlowImpl,
    activity: AppCompatActivity,
) = continuation.resumeWith(
    Result.success(impl.selectPaymentMethodEntry(activity, PaymentType.Iban))
)
