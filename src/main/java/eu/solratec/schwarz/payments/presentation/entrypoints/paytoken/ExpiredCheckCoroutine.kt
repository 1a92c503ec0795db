package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import kotlin.Result
import kotlin.coroutines.Continuation

/*
 * Without success the expired-method error is returned, otherwise the flow is started again.
 */
internal suspend fun PaymentTokenFlowImpl.ExpiredCheckCoroutine(
    success: Boolean,
    continuation: Continuation<SchwarzPaymentTokenResult>,
    impl: PaymentTokenFlowImpl,
    activity: AppCompatActivity,
) {
    if (!success) {
        continuation.resumeWith(Result.success(SchwarzPaymentTokenResult.ExpiredMainPaymentMethodError))
    } else {
        // startFlow runs the whole flow again, and its result, not the expired error, resumes this
        // continuation.
        continuation.resumeWith(Result.success(impl.startFlow(activity)))
    }
}
