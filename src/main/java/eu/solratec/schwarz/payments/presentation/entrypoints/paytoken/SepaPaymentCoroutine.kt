package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

/*
 * Runs the profile entry for the SEPA state's profile and resumes the continuation with its result.
 */
internal suspend fun PaymentTokenFlowImpl.SepaPaymentCoroutine(
    continuation: Continuation<SchwarzPaymentTokenResult>,
    impl: PaymentTokenFlowImpl,
    activity: AppCompatActivity,
    state: PaymentProfileState
) = continuation.resumeWith(
    kotlin.Result.success(
        impl.handleProfileEntry(activity, (state as PaymentProfileState.SuccessSepa).profile)
    )
)
