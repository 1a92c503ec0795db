/*
 * Turns the payment method list's suspend calls into activity-hosted flows. Each of the two
 * suspend methods launches a coroutine in the activity's lifecycle scope and resumes the caller's
 * continuation once that flow reports a result. The same activity hosts every prompt, enrollment
 * and selector screen. In validatePinAndAddCard, enrollment starts only after the PIN check has
 * returned Success.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.CardSelectorResult
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.FlowOrigin
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.Navigator
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.ValidatePinResult
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.ValidateUserPin
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class PaymentMethodListNavigatorImpl(
    private val activity: PaymentMethodListActivity,
    private val validateUserPin: ValidateUserPin,
    private val navigator: Navigator,
    private val invalidateCachedPaymentMethodsUseCase: InvalidateCachedPaymentMethodsUseCase,
) : PaymentMethodListNavigator {

    /**
     * The caller stays suspended until the PIN check fails or the enrollment callback fires, so
     * exactly one resume happens per path.
     */
    override suspend fun validatePinAndAddCard(
        userId: String,
        productGroup: PaymentType,
    ): EnrollmentResult =
        suspendCoroutine { continuation ->
            // The PIN check and card enrollment run in the activity's lifecycle scope
            activity.lifecycleScope.launch {
                val pinResult =
                    validateUserPin.validatePin(activity, userId, productGroup, FlowOrigin.PaymentMethodList)
                when (pinResult) {
                    ValidatePinResult.Success -> {
                        // Enrollment always uses PaymentType.Card, while productGroup only feeds
                        // the PIN check; the callback's true maps to Success and false to
                        // Canceled.
                        navigator.showSepaStart(activity, null, PaymentType.Card, userId) { success ->
                            continuation.resume(
                                if (success) {
                                    EnrollmentResult.Success
                                } else {
                                    EnrollmentResult.Canceled
                                },
                            )
                        }
                    }

                    // User cancellation, connection errors and technical errors all collapse into
                    // Canceled, so the caller cannot tell them apart.
                    ValidatePinResult.Canceled,
                    ValidatePinResult.ConnectionError,
                    ValidatePinResult.TechnicalError,
                    ->
                        continuation.resume(EnrollmentResult.Canceled)

                    // Every profile-state failure maps to ProfileErrorCloseScreen instead of
                    // Canceled.
                    ValidatePinResult.ProfileBlocked,
                    ValidatePinResult.ProfileDeleted,
                    ValidatePinResult.ProfileNotFoundError,
                    ->
                        continuation.resume(EnrollmentResult.ProfileErrorCloseScreen)
                }
            }
        }

    /**
     * The paymentMethods argument is not passed on, because the selector receives null for both
     * optional arguments.
     */
    override suspend fun selectCard(
        userId: String,
        paymentMethods: PaymentMethods?,
    ): CardSelectorResult =
        suspendCancellableCoroutine { continuation ->
            if (continuation.isActive) {
                // Nothing is launched if the caller was already cancelled, and the call then never
                // resumes.
                activity.lifecycleScope.launch {
                    // The cache is invalidated before the selector opens.
                    invalidateCachedPaymentMethodsUseCase.invoke()
                    val result = navigator.showCardSelection(
                        activity.supportFragmentManager,
                        userId,
                        null,
                        null,
                    )
                    continuation.resume(result)
                }
            }
        }

    override fun showPinValidation() {
        validateUserPin.showPinPrompt(activity)
    }
}
