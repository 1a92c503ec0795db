package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

/*
 * Runs the payment method entry for the card state's payment type and resumes the continuation with its result.
 */
internal suspend fun PaymentTokenFlowImpl.SuccessCardPaymentCoroutine(
    continuation: Continuation<SchwarzPaymentTokenResult>,
    impl: PaymentTokenFlowImpl,
    activity: AppCompatActivity,
    state: PaymentProfileState
) = continuation.resumeWith(
    kotlin.Result.success(
        impl.selectPaymentMethodEntry(activity, (state as PaymentProfileState.SuccessCard).paymentType)
    )
)
