/*
 * Checks the customer's pin for the card payment type under the GetPaymentToken origin and maps
 * each outcome to a token result. Only Success continues the flow, by launching
 * SuccessCardPaymentCoroutine, which resumes the continuation later.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/*
 * Validates the user pin and maps the outcome to a payment token result.
 */
internal suspend fun PaymentTokenFlowImpl.ValidatePinCoroutine(
    impl: PaymentTokenFlowImpl,
    activity: AppCompatActivity,
    state: PaymentProfileState,
    continuation: Continuation<SchwarzPaymentTokenResult>
) {
    // Suspends until validation finishes. If state is not SuccessCard, the cast throws before any
    // resume.
    val result = impl.userPinValidator.validatePin(
        activity,
        impl.customer,
        (state as PaymentProfileState.SuccessCard).paymentType,
        FlowOrigin.GetPaymentToken
    )

    when (result) {
        // launch returns at once, so this function can finish before the continuation is resumed.
        ValidatePinResult.Success -> activity.lifecycleScope.launch {
            SuccessCardPaymentCoroutine(continuation, impl, activity, state)
        }

        ValidatePinResult.ConnectionError -> continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.ConnectionError))
        ValidatePinResult.TechnicalError -> continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.TechnicalError))
        ValidatePinResult.ProfileDeleted -> continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.ProfileDeleted))
        // A missing profile reaches the caller the same way as a cancel.
        ValidatePinResult.ProfileNotFoundError -> continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.UserCanceled))
        ValidatePinResult.Canceled -> continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.UserCanceled))
        ValidatePinResult.ProfileBlocked -> continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.ProfileBlocked))
    }
}
