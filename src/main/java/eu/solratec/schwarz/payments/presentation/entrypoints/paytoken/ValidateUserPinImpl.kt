/*
 * Checks the user's PIN before a payment. It first unlocks a stored secret through the biometric
 * helper and checks it with the validation use case; if that fails, it opens a manual PIN screen.
 * validatePin turns the callback-based decrypt into one suspending result. A decrypted secret goes
 * to handleStatus, and a decrypt failure goes to launchPinActivity. handleStatus can also fall
 * back to launchPinActivity when the stored PIN is rejected. Missing, invalid or blocked profiles
 * clear the helper's stored data before the result is returned.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinStatus
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase
import eu.solratec.schwarz.payments.presentation.security.SecurityLauncher
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fixed registry key for the PIN screen registration made in launchPinActivity; every launch
 * registers under this same key.
 */
private const val VERIFY_PIN: String = "VerifyPin"

internal class ValidateUserPinImpl(
    private val tracker: Tracker,
    private val biometricHelper: BiometricHelper,
    private val getValidatePinUseCase: ValidatePinUseCase,
) : ValidateUserPin {

    /**
     * Only initializes the biometric helper with the activity; nothing is shown or returned here.
     */
    override fun showPinPrompt(activity: FragmentActivity) {
        biometricHelper.initialize(activity)
    }

    override suspend fun validatePin(
        activity: FragmentActivity,
        customer: String,
        paymentType: PaymentType,
        paymentTokenType: FlowOrigin
    ): ValidatePinResult {
        // Suspends until one of the branches below resumes the continuation; suspendCoroutine does
        // not react to cancellation of the caller.
        return suspendCoroutine { continuation ->
            biometricHelper.decrypt("lidlpluscard_card_view", activity) { resultString ->
                val throwable = resultString.exceptionOrNull()
                if (throwable == null) {
                    // getOrThrow cannot throw here because exceptionOrNull returned null; the
                    // decrypted bytes are read as UTF-8 text and passed to the use case.
                    val bytes = resultString.getOrThrow()
                    // The use case and handleStatus both suspend, so they run in a coroutine bound
                    // to the activity's lifecycle scope.
                    activity.lifecycleScope.launch {
                        // A successful call maps the PIN status through handleStatus, and any
                        // failure becomes a result through mapThrowable.
                        getValidatePinUseCase(bytes.toString(Charsets.UTF_8)).fold(
                            onSuccess = { status ->
                                continuation.resume(
                                    handleStatus(
                                        activity,
                                        status,
                                        customer,
                                        paymentType
                                    )
                                )
                            },
                            onFailure = { continuation.resume(mapThrowable(it)) }
                        )
                    }
                } else {
                    // Biometric authentication failed: fall back to the PIN screen unless the app was closed
                    when (throwable) {
                        is BiometricHelper.BiometricsExceptions.AppClosedByUser -> {
                            // do nothing
                        }
                        is BiometricHelper.BiometricsExceptions.CancelledByUser -> {
                            // User cancelled the biometric prompt. Track it (only for the payment token flow), then launch the manual PIN screen
                            if (paymentTokenType == FlowOrigin.GetPaymentToken) {
                                tracker.trackBiometricsPopupClose()
                            }
                            activity.lifecycleScope.launch {
                                continuation.resume(launchPinActivity(activity, customer, paymentType))
                            }
                        }
                        else -> {
                            // Every other biometric error also falls back to the manual PIN
                            // screen, but without the tracking call.
                            activity.lifecycleScope.launch {
                                continuation.resume(launchPinActivity(activity, customer, paymentType))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only ConnectionError has its own result; every other throwable becomes TechnicalError.
     */
    private fun mapThrowable(throwable: Throwable): ValidatePinResult {
        return when (throwable) {
            is ConnectionError -> ValidatePinResult.ConnectionError
            else -> ValidatePinResult.TechnicalError
        }
    }

    private suspend fun handleStatus(
        activity: FragmentActivity,
        pinStatus: PinStatus,
        customer: String,
        paymentType: PaymentType
    ): ValidatePinResult {
        // Each branch resumes exactly once; VALID keeps the stored data, while the three other
        // statuses clear it before resuming.
        return suspendCoroutine { continuation ->
            when (pinStatus.status) {
                PinValidationStatus.VALID -> continuation.resume(ValidatePinResult.Success)
                PinValidationStatus.PROFILE_NOT_FOUND -> {
                    biometricHelper.clearStoredData()
                    continuation.resume(ValidatePinResult.ProfileNotFoundError)
                }
                // The stored PIN is cleared and the user types the PIN instead; the PIN screen's
                // result becomes this result, so INVALID_PIN followed by RESULT_OK yields Success.
                PinValidationStatus.INVALID_PIN -> {
                    biometricHelper.clearStoredData()
                    activity.lifecycleScope.launch {
                        continuation.resume(
                            launchPinActivity(
                                activity,
                                customer,
                                paymentType
                            )
                        )
                    }
                }
                PinValidationStatus.PROFILE_BLOCKED -> {
                    biometricHelper.clearStoredData()
                    continuation.resume(ValidatePinResult.ProfileBlocked)
                }
            }
        }
    }

    /**
     * Opens the PIN screen and suspends until its activity result arrives; unlike the other
     * bridges, this one is cancellable.
     */
    private suspend fun launchPinActivity(
        activity: FragmentActivity,
        customer: String,
        paymentType: PaymentType
    ): ValidatePinResult =
        suspendCancellableCoroutine { continuation ->
            val launcher = activity.activityResultRegistry.registerOneShot(VERIFY_PIN, ActivityResultContracts.StartActivityForResult()) {
                // Once the coroutine is cancelled the continuation is inactive, so a late result
                // is dropped instead of resuming twice.
                if (continuation.isActive)
                    // RESULT_OK means the PIN was accepted; any code not listed, including
                    // RESULT_CANCELED when the screen is left with back, yields Canceled.
                    when (it.resultCode) {
                        Activity.RESULT_OK -> {
                            continuation.resume(ValidatePinResult.Success)
                        }
                        // Profile deleted
                        2 -> {
                            biometricHelper.clearStoredData()
                            continuation.resume(ValidatePinResult.ProfileDeleted)
                        }
                        // Profile blocked
                        5 -> {
                            biometricHelper.clearStoredData()
                            continuation.resume(ValidatePinResult.ProfileBlocked)
                        }
                        else -> {
                            continuation.resume(ValidatePinResult.Canceled)
                        }
                    }
            }
            // Removes the registry entry if the caller is cancelled while the PIN screen is open.
            continuation.invokeOnCancellation { launcher.unregister() }
            // The intent built by SecurityLauncher carries the customer and payment type; the
            // callback registered above receives the screen's result.
            launcher.launch(SecurityLauncher.createPinIntent(activity, customer, paymentType))
        }
}
