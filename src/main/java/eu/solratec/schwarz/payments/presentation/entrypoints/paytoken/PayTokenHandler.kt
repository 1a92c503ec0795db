package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.UpdatePaymentMethodUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each flow resumes the caller's continuation from a navigator callback or a launched coroutine,
 * so exactly one path must resume it; a second resume throws IllegalStateException.
 */
internal class PayTokenHandler(
    private val pinValidator: PinValidatorPayToken,
    private val resolvePaymentMethodsStateUseCase: ResolvePaymentMethodsStateUseCase,
    private val resolvePaymentErrorStateUseCase: ResolvePaymentErrorStateUseCase,
    private val navigator: PaymentsNavigator,
    private val removeAllErrorsUseCase: RemoveAllErrorsUseCase,
    private val ensureNotificationsEnabledUseCase: EnsureNotificationsEnabledUseCase,
    private val paymentTokenId: String,
) : KoinComponent {

    /**
     * Injected lazily through Koin, so it is looked up the first time a card selection succeeds
     * rather than when the handler is built.
     */
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase by inject()

    suspend fun resolvePaymentTokenResult3(
        activity: AppCompatActivity,
        result: PayTokenState,
        dispatchers: AppDispatchers
    ): PayTokenResult3 {

        // Only NoPaymentMethodCard, SuccessCard, SuccessSepa and MismatchPin suspend for a result;
        // every other state returns TechnicalError at once without showing anything.
        return when (result) {
            is PayTokenState.NoPaymentMethodCard -> suspendCancellableCoroutine { continuation ->
                navigator.openCardSetup(
                    activity = activity,
                    fullScreen = true,
                    onDismiss = ResumeWithResultCallback(continuation),
                    onComplete = LaunchPaymentCallback(this, activity, result, continuation),
                    onTryAgain = { token ->
                        RetryWebViewCallback(activity, token, this, continuation, dispatchers)
                            .retryFromWebView()
                    }
                )
            }

            is PayTokenState.SuccessCard,
            is PayTokenState.SuccessSepa,
            is PayTokenState.MismatchPin -> suspendCancellableCoroutine { continuation ->
                activity.lifecycleScope.launch(dispatchers.io) {
                    // The outer match already limits result to these three states, so the fallback
                    // branch never runs; if it did, the continuation would never resume and the
                    // caller would stay suspended.
                    when (result) {
                        is PayTokenState.SuccessCard -> resolvePaymentTokenResult(
                            activity,
                            result,
                            continuation
                        )

                        is PayTokenState.SuccessSepa -> resumeWithPaymentMethods(
                            activity,
                            result,
                            continuation
                        )

                        is PayTokenState.MismatchPin -> retryStartPaymentState(
                            activity,
                            continuation
                        )

                        else -> Unit // Ignore unhandled cases
                    }
                }
            }

            else -> PayTokenResult3.TechnicalError
        }
    }

    private suspend fun resolvePaymentTokenResult(
        activity: AppCompatActivity,
        result: PayTokenState.SuccessCard,
        continuation: Continuation<PayTokenResult3>
    ) {
        when (pinValidator.launchPayToken(
            activity = activity,
            paymentTokenId = paymentTokenId,
            paymentType = result.paymentType,
            payTokenType = PayTokenType.GetPaymentToken
        )) {
            // On success the result is worked out on the activity's lifecycle scope rather than
            // the io dispatcher used for the PIN check.
            PayTokenError.Success2 -> {
                activity.lifecycleScope.launch {
                    continuation.resume(resolvePaymentResultAction(activity, result.paymentType))
                }
            }

            PayTokenError.ConnectionError -> continuation.resume(PayTokenResult3.ConnectionError)
            PayTokenError.TechnicalError -> continuation.resume(PayTokenResult3.TechnicalError)
            PayTokenError.ProfileDeleted -> continuation.resume(PayTokenResult3.ProfileDeleted)
            // A missing profile is reported to the caller as a user cancellation, not as an error.
            PayTokenError.ProfileNotFoundError -> continuation.resume(PayTokenResult3.UserCanceled)
            PayTokenError.Canceled -> continuation.resume(PayTokenResult3.UserCanceled)
            PayTokenError.ProfileBlocked -> continuation.resume(PayTokenResult3.ProfileBlocked)
        }
    }

    private suspend fun resumeWithPaymentMethods(
        activity: AppCompatActivity,
        result: PayTokenState.SuccessSepa,
        continuation: Continuation<PayTokenResult3>
    ) {
        continuation.resume(handlePaymentMethodsAction(activity, result.profile))
    }

    private suspend fun retryStartPaymentState(
        activity: AppCompatActivity,
        continuation: Continuation<PayTokenResult3>
    ) {
        continuation.resume(startPaymentStateLoad(activity))
    }

    /**
     * Used as onDismiss for card setup: closing the screen counts as a user cancellation.
     */
    private class ResumeWithResultCallback(
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = resumeWithResult()

        private fun resumeWithResult() {
            continuation.resume(PayTokenResult3.UserCanceled)
        }
    }

    private class LaunchPaymentCallback(
        private val handler: PayTokenHandler,
        private val activity: AppCompatActivity,
        private val result: PayTokenState,
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = launchPayment()

        /**
         * The cast only holds because this callback is created solely in the NoPaymentMethodCard
         * branch; passing any other state throws ClassCastException.
         */
        private fun launchPayment() {
            handler.createPinAction(
                activity = activity,
                payToken = result as PayTokenState.NoPaymentMethodCard,
                continuation = continuation
            )
        }
    }

    /**
     * Dismissing here is reported as an expired main payment method, the same as cancelling.
     */
    private class ResumeWithDismissedCallback(
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = resumeWithDismissed()

        private fun resumeWithDismissed() {
            continuation.resume(PayTokenResult3.ExpiredMainPaymentMethodError)
        }
    }

    private class ResumeWithCancelledCallback(
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = resumeWithCancelled()

        private fun resumeWithCancelled() {
            continuation.resume(PayTokenResult3.ExpiredMainPaymentMethodError)
        }
    }

    private class StartCardPaymentAction(
        private val handler: PayTokenHandler,
        private val activity: AppCompatActivity,
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = startCardPayment()

        private fun startCardPayment() {
            handler.navigator.openWebView(
                activity = activity,
                token = null,
                paymentType = PaymentType.Card,
                paymentTokenId = handler.paymentTokenId,
                onExpired = { isUnsubscribed ->
                    activity.lifecycleScope.launch {
                        // A flag of false means the expired method is only reported; true reloads
                        // the payment state and resumes with whatever that load yields.
                        if (!isUnsubscribed) {
                            continuation.resume(PayTokenResult3.ExpiredMainPaymentMethodError)
                        } else {
                            // onExpired may run after the activity is gone; launching on its
                            // lifecycle scope means the load is cancelled with it and the
                            // continuation is then never resumed.
                            continuation.resume(handler.startPaymentStateLoad(activity))
                        }
                    }
                }
            )
        }
    }

    private class ResolvePaymentAction(
        private val handler: PayTokenHandler,
        private val activity: AppCompatActivity,
        private val paymentMethodsState: PaymentMethodsState,
        private val continuation: Continuation<PayTokenResult3>
    ) : () -> Unit {
        override fun invoke() = launchResolution()

        private fun launchResolution() {
            activity.lifecycleScope.launch {
                // Only cards are offered for selection, with SEPA always empty; the cast requires
                // the Loaded state and throws on any other.
                val paymentMethods = PaymentMethods(
                    cards = (paymentMethodsState as PaymentMethodsState.Loaded).cards,
                    sepas = emptyList()
                )
                val selection = handler.navigator.showPaymentMethodSelection(
                    fragmentManager = activity.supportFragmentManager,
                    paymentTokenId = handler.paymentTokenId,
                    externalId = null,
                    paymentMethods = paymentMethods,
                )

                // The selected card becomes the main payment method before continuing
                if (selection is PayTokenResult.Success2) {
                    val updatedCardModel = selection.cardModel
                    // This update finishes before ensureNotificationsEnabledAction runs, so later
                    // steps already see the chosen card as main.
                    handler.updatePaymentMethodUseCase.execute(
                        id = updatedCardModel.id,
                        updatedAlias = updatedCardModel.alias,
                        isMain = true
                    )
                }

                val finalResult = when (selection) {
                    is PayTokenResult.Success2 -> {
                        handler.ensureNotificationsEnabledAction(activity, selection.cardModel)
                    }

                    // Cancelling the picker keeps the flow in the expired-main-method outcome
                    // instead of a plain user cancellation.
                    PayTokenResult.Canceled -> PayTokenResult3.ExpiredMainPaymentMethodError
                    PayTokenResult.TechnicalError -> PayTokenResult3.TechnicalError
                    PayTokenResult.ProfileBlocked -> PayTokenResult3.ProfileBlocked
                }
                continuation.resume(finalResult)
            }
        }
    }
}
