/*
 * Authorizes a payment token by first trying to decrypt a stored PIN with biometrics and checking
 * it against the user's profile, and falling back to the PIN-entry screen when biometrics fail or
 * the PIN is rejected. launchPayToken turns the callback-based biometric API into a suspend
 * result. handleProfileStatus maps the validation outcome to a result, and launchPinScreen waits
 * for the verify screen's result code. Outcomes, success included, are reported as PayTokenError
 * values.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinStatus2
import eu.solratec.schwarz.payments.domain.model.PinValidationResult
import eu.solratec.schwarz.payments.domain.usecase.ProfileLookupUseCase
import eu.solratec.schwarz.payments.presentation.security.SecurityLauncher
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PayTokenEntryPoint(
    private val tracker: NotificationTracker,
    private val biometricHelper: BiometricsHelper,
    private val getValidatePinUseCase: ProfileLookupUseCase,
) : PayTokenLauncher {

    /**
     * Only calls initialize on the biometric helper with this activity.
     */
    override fun dismissAll(activity: FragmentActivity) {
        biometricHelper.initialize(activity)
    }

    /**
     * The continuation must be resumed exactly once, by whichever biometric callback branch fires,
     * because a second resume throws IllegalStateException. It is not cancellable, so cancelling
     * the caller does not stop the biometric prompt.
     */
    override suspend fun launchPayToken(
        activity: FragmentActivity,
        userId: String,
        paymentType: PaymentType,
        payTokenType: PayTokenType
    ): PayTokenError = suspendCoroutine { cont ->

        biometricHelper.decryptSecurityData(
            alias = "lidlpluscard_card_view",
            activity = activity
        ) { result ->
            result.fold(
                onSuccess = { decryptedPin ->
                    activity.lifecycleScope.launch {
                        // The biometric callback is not a suspend context, so validation runs in
                        // the activity's lifecycle scope. Success resumes through
                        // handleProfileStatus, and failure resumes through toPayTokenState.
                        getValidatePinUseCase.execute(String(decryptedPin)).fold(
                            onSuccess = { status -> cont.resume(handleProfileStatus(activity, status, userId, paymentType)) },
                            onFailure = { cont.resume(toPayTokenState(it)) }
                        )
                    }
                },
                onFailure = {
                    if (it !is BiometricsHelper.BiometricException.AppClosedByUser) {
                        // Only a user cancel during GetPaymentToken is tracked. Every other
                        // biometric failure except AppClosedByUser still falls through to the PIN
                        // screen, untracked.
                        if (it is BiometricsHelper.BiometricException.CancelledByUser
                            && payTokenType == PayTokenType.GetPaymentToken) {
                                tracker.onPinCancelled()
                        }
                        activity.lifecycleScope.launch {
                            cont.resume(launchPinScreen(activity, userId, paymentType))
                        }
                    } else {
                        // When the app is closed by the user, the flow ends as Canceled without
                        // offering the PIN screen.
                        cont.resume(PayTokenError.Canceled)
                    }
                }
            )
        }
    }

    /**
     * The three failure statuses cancel the biometric helper before resuming, while VALID resumes
     * Success2 directly.
     */
    private suspend fun handleProfileStatus(
        activity: FragmentActivity,
        status: PinStatus2,
        userId: String,
        paymentType: PaymentType
    ): PayTokenError = suspendCoroutine { cont ->
        when (status.status) {
            PinValidationResult.VALID                -> cont.resume(PayTokenError.Success2)
            PinValidationResult.PROFILE_NOT_FOUND    -> {
                biometricHelper.cancel()
                cont.resume(PayTokenError.ProfileNotFoundError)
            }
            // A decrypted PIN that no longer validates sends the user to enter it manually.
            PinValidationResult.INVALID_PIN          -> {
                biometricHelper.cancel()
                activity.lifecycleScope.launch {
                    cont.resume(launchPinScreen(activity, userId, paymentType))
                }
            }
            PinValidationResult.PROFILE_BLOCKED      -> {
                biometricHelper.cancel()
                cont.resume(PayTokenError.ProfileBlocked)
            }
            // any other status leaves the call suspended
            else -> {}
        }
    }

    /**
     * Being cancellable allows the result registration to be removed if the caller is cancelled
     * while the screen is open.
     */
    private suspend fun launchPinScreen(
        activity: FragmentActivity,
        usetId: String,
        paymentType: PaymentType
    ): PayTokenError = suspendCancellableCoroutine { cont ->
        val launcher = activity.activityResultRegistry.registerOneShot(
            "VerifyPin",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (!cont.isActive) return@registerOneShot
            // result codes set by the PIN screen: 2 = profile deleted, 5 = profile blocked
            when (result.resultCode) {
                Activity.RESULT_OK      -> cont.resume(PayTokenError.Success2)
                2 -> {
                    biometricHelper.cancel()
                    cont.resume(PayTokenError.ProfileDeleted)
                }
                5 -> {
                    biometricHelper.cancel()
                    cont.resume(PayTokenError.ProfileBlocked)
                }
                else                    -> cont.resume(PayTokenError.Canceled)
            }
        }

        // The cancellation handler is installed before launch, so a cancellation at any point
        // afterwards unregisters the launcher.
        cont.invokeOnCancellation { launcher.unregister() }
        launcher.launch(
            SecurityLauncher.createVerifyIntent(
                activity = activity,
                identifier = usetId,
                paymentType = paymentType
            )
        )
    }
    /**
     * Only NetworkException maps to ConnectionError. Any other throwable, for example an
     * IllegalStateException, becomes GenericError.
     */
    private fun toPayTokenState(t: Throwable): PayTokenError = when (t) {
        is NetworkException -> PayTokenError.ConnectionError
        else                -> PayTokenError.GenericError
    }
}
