/*
 * Runs a PIN screen through the list of steps that its security mode defines, and uses pinStep as
 * the index of the current step. Each PIN the view submits goes to one of three paths: checking
 * the current PIN, taking a first entry of a new PIN, or comparing a repeat entry. Use case calls
 * run in coroutines on mainScope, and their results come back as view calls. Shared state carries
 * data between calls: firstPin holds the first entry until it is repeated, and newPin holds the
 * PIN that completeWithPin later delivers. In Modify mode, newPin also holds the current PIN,
 * which the new one must differ from.
 */
package eu.solratec.schwarz.payments.presentation.security

import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinStatus
import eu.solratec.schwarz.payments.domain.model.PinValidationResult
import eu.solratec.schwarz.payments.domain.usecase.ProfileLookupUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityCheckUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityLogoutUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityPairUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityPinUseCase
import eu.solratec.schwarz.payments.domain.utils.isAllSameChar
import eu.solratec.schwarz.payments.domain.utils.isAscendingSequence
import eu.solratec.schwarz.payments.domain.utils.isDescendingSequence
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents.PinStep
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents.SecurityMode
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents.SecurityMode.Create
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents.SecurityMode.EnableBiometrics
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents.SecurityMode.Modify
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents.SecurityMode.Reset
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents.SecurityMode.Verify
import eu.solratec.schwarz.payments.presentation.tracking.PaymentTracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives the screen's SecurityCallbacks and answers only through calls on view. profileId is
 * read only on the Reset path, and resetPin requires it to be non-null there.
 */
class SecurityPinPresenter constructor(
    private val view: SecurityScreen,
    private val mainScope: CoroutineScope,
    private val createPinUseCase: SecurityPinUseCase,
    private val validatePinUseCase: ProfileLookupUseCase,
    private val changePinUseCase: SecurityCheckUseCase,
    private val forgotPinUseCase: SecurityPairUseCase,
    private val pinTracker: PaymentTracking,
    private val showForgotPinLinkUseCase: SecurityLogoutUseCase,
    private val securityMode: SecurityMode,
    private val profileId: String?,
    private val customer: String,
    private val paymentType: PaymentType,
) : SecurityCallbacks {

    /**
     * Takes only the arguments that change per screen. The use cases and the tracker must be
     * supplied by whatever implements it.
     */
    interface PinScreenFactory {
        fun create(
            view: SecurityScreen,
            scope: CoroutineScope,
            securityMode: SecurityMode,
            profileId: String?,
            customer: String,
            paymentType: PaymentType,
        ): SecurityPinPresenter
    }

    /**
     * Advanced by onPinEntered and by a valid current PIN in Modify mode, and never reset here. An
     * input that arrives after the last step reaches the null branch of onInputCompleted.
     */
    private var pinStep = 0
    /**
     * Set from a first entry that passes the format check. The repeat entry is compared against
     * it, and changePin sends it.
     */
    private var firstPin = ""
    /**
     * Filled with the current PIN by onValidPin in Modify mode, then overwritten with the new PIN
     * once a create, reset or change call succeeds.
     */
    private var newPin = ""

    override fun onValidated(valid: Boolean) {
        when (securityMode) {
            Verify -> {
                view.setTitle("schwarzpay_pinverification_title")
                pinTracker.trackVisibility(valid)
                // The link check is launched rather than awaited, so showForgotPinLink runs before
                // the use case answers.
                checkForgotPinLink()
                view.showForgotPinLink()
            }
            Create -> {
                view.setTitle("schwarzpay_pincreation_addpintitle")
                pinTracker.trackEvent(customer, paymentType)
            }
            Modify -> {
                view.setTitle("schwarzpay_pinmodification_currentpinttitle")
                checkForgotPinLink()
            }
            Reset -> {
                view.setTitle("schwarzpay_pincreation_addpintitle")
                pinTracker.trackEvent(customer, paymentType)
            }
            EnableBiometrics -> {
                view.setTitle("schwarzpay_pinverification_title")
                checkForgotPinLink()
            }
            else -> {}
        }
    }

    override fun onInputCompleted(pin: String, biometric: Boolean) {
        // getOrNull turns a step index past the end of the list into the null branch, so the
        // screen shows an error instead of throwing.
        when (securityMode.steps.getOrNull(pinStep)) {
            PinStep.VerifyPin -> verifyPin(pin, biometric)
            PinStep.RepeatPin -> checkRepeatForMode(pin)
            PinStep.CreatePin -> checkRepeatPin(pin)
            null -> showError()
        }
    }

    /**
     * Both branches end the screen. Success completes through showSuccess with newPin, while the
     * other branch runs finishSetup, either at once or after the timed success message.
     */
    override fun onStateChanged(success: Boolean, animate: Boolean) {
        view.hidePinInput()

        if (success) showSuccess(animate)
        else {
            view.hideLoading()
            if (animate) {
                mainScope.launch {
                    delay(1500)
                    view.showSuccessMessage("schwarzpay_pin_success")
                    delay(3000)
                    finishSetup()
                }
            } else finishSetup()
        }
    }

    /**
     * firstPin is the confirmed new PIN here, because checkRepeatForMode calls this only when the
     * repeat entry equals it.
     */
    private fun changePin() {
        mainScope.launch {
            changePinUseCase.execute(firstPin).fold(
                onSuccess = {
                    newPin = firstPin
                    setProgressVisible()
                },
                onFailure = { showError(it) },
            )
        }
    }

    private fun checkForgotPinLink() {
        mainScope.launch {
            if (showForgotPinLinkUseCase.execute()) {
                view.trackAction("schwarzpay_pinverification_forgetpinbutton")
            }
        }
    }

    private fun finishSetup() {
        view.clearError()
        view.showSuccessState()
        view.finishScreen()
    }

    /**
     * Only createPin passes true; reset and change use the default false.
     */
    private fun setProgressVisible(animate: Boolean = false) {
        view.setLoading(animate)
    }

    /**
     * A PIN is accepted only if none of the three string checks flags it.
     */
    private fun isValidPinFormat(pin: String): Boolean {
        return !pin.isAllSameChar() && !pin.isDescendingSequence() && !pin.isAscendingSequence()
    }

    /**
     * Moving the step forward sends the next input to the repeat step.
     */
    private fun onPinEntered(pin: String) {
        firstPin = pin
        pinStep++
        showRepeatTitle()
    }

    private fun resetPin(pin: String, profileId: String?) {
        // This check runs before the coroutine starts, so a missing profileId throws here on the
        // caller's thread.
        val id = requireNotNull(profileId)
        mainScope.launch {
            forgotPinUseCase.execute(pin, id).fold(
                onSuccess = {
                    newPin = pin
                    setProgressVisible()
                },
                onFailure = { showError(it) },
            )
        }
    }

    /**
     * The first branch matters in Modify mode, where newPin holds the current PIN: entering that
     * PIN again gives the modification error before the format check runs.
     */
    private fun checkRepeatPin(pin: String) {
        when {
            pin == newPin -> showModifyRepeatError()
            isValidPinFormat(pin) -> onPinEntered(pin)
            else -> showCreationError()
        }
    }

    private fun createPin(pin: String) {
        mainScope.launch {
            createPinUseCase.execute(pin).fold(
                onSuccess = {
                    newPin = pin
                    setProgressVisible(true)
                },
                onFailure = { showError(it) },
            )
        }
    }

    private fun showCreationError() {
        view.showErrorText("schwarzpay_pincreation_errortext")
        view.enableInput()
    }

    private fun showModifyRepeatError() {
        view.showErrorText("schwarzpay_pinmodification_errorrepeatedpintext")
        view.enableInput()
    }

    private fun showCreateRepeatError() {
        view.showErrorText("schwarzpay_pincreation_errorrepeatedpintext")
        view.enableInput()
    }

    private fun showCreateTitle() {
        view.clearError()
        view.hideLoading()
        view.setHeaderTitle("schwarzpay_pincreation_addpintitle")
        view.focusPin()
        view.hideKeyboard()
    }

    private fun showRepeatTitle() {
        if (securityMode != Modify) {
            pinTracker.trackEventWithValue(customer, paymentType)
        }
        view.setHeaderTitle("schwarzpay_pincreation_addpinagaintitle")
        view.clearPinFields()
        view.focusPin()
        view.hideKeyboard()
    }

    /**
     * On a mismatch the step does not move, so the next entry is again compared with the same
     * firstPin.
     */
    private fun checkRepeatForMode(pin: String) {
        if (pin == firstPin) {
            view.showLoading()
            view.clearErrors()

            when (securityMode) {
                Create -> createPin(pin)
                Reset -> resetPin(pin, profileId)
                Modify -> changePin()
                Verify, EnableBiometrics -> showError()
                else -> {}
            }
        } else showCreateRepeatError()
    }

    private fun handleValidation(pin: String, status: PinStatus, biometric: Boolean) {
        // Worked example: with failedAttempts at 4, showIncorrectPin receives 1 and shows the
        // last-attempt text and the warning.
        when (status.status) {
            PinValidationResult.VALID -> onValidPin(pin, biometric)
            // remaining attempts out of five
            PinValidationResult.INVALID_PIN -> showIncorrectPin(5 - status.failedAttempts)
            PinValidationResult.PROFILE_NOT_FOUND -> clearPinInput()
            PinValidationResult.PROFILE_BLOCKED -> showProfileBlocked()
            else -> {}
        }
    }

    /**
     * In Verify mode, a biometric request returns the PIN to the caller with the flag set to true;
     * otherwise the screen finishes without returning the PIN.
     */
    private fun onValidPin(pin: String, biometric: Boolean) {
        when (securityMode) {
            Verify -> if (biometric) completeFlow(pin, true) else finishSetup()
            Modify -> {
                view.trackAction("")
                view.resetPinFocus()
                // The current PIN is kept so that checkRepeatPin can reject it as the new one.
                newPin = pin
                pinStep++

                showCreateTitle()
            }
            // The default biometric value of false is passed here.
            EnableBiometrics -> completeFlow(pin)
            Create, Reset -> showError()
            else -> {}
        }
    }

    private fun showProfileBlocked() {
        view.clearError()
        view.hideLoading()
        view.hidePinInput()
        view.showBlockedScreen()
    }

    private fun clearPinInput() {
        view.clearError()
        view.hideLoading()
        view.hidePinInput()
        view.showProfileNotFound()
    }

    /**
     * Runs on the success path of onStateChanged. With animate set, it waits 1.5 s, shows the
     * message, waits 3 s more, and then hands over newPin.
     */
    private fun showSuccess(animate: Boolean) {
        view.clearError()
        view.hideLoading()

        if (animate) {
            mainScope.launch {
                delay(1500L)
                view.showSuccessMessage("schwarzpay_pin_success")
                delay(3000L)
                view.completeWithPin(newPin)
            }
        } else view.completeWithPin(newPin)
    }

    private fun showIncorrectPin(attempts: Int) {
        view.clearError()
        view.hideLoading()

        // A count of exactly 1 gets its own text and the warning. Every other count uses the
        // general incorrect-PIN text.
        if (attempts == 1) {
            view.showPinError("lidlpay_pinincorrect_lastattempt", attempts)
            view.showLastAttemptWarning()
        } else view.showPinError("schwarzpay_component_incorrectpin_text", attempts)

        view.enablePinInput()
        view.enableInput()
    }

    /**
     * Called with no exception when the mode and step do not match, which gives the generic
     * snackbar. Only a NetworkException selects the internet text.
     */
    private fun showError(exception: Throwable? = null) {
        view.clearPinFields()
        view.clearError()
        view.hideLoading()
        view.hideOverlay()
        if (exception is NetworkException) {
            view.showSnackbar("schwarzpay_component_snackbar_interneterrortext")
        } else view.showSnackbar("schwarzpay_component_snackbar_wentwrongerrortext")
    }

    /**
     * The loading state is shown before the coroutine starts. A failed result goes to showError,
     * and a successful one goes to handleValidation along with the original PIN.
     */
    private fun verifyPin(pin: String, biometric: Boolean) {
        view.showLoading()
        view.clearErrors()
        mainScope.launch {
            validatePinUseCase.execute(
                pin,
            ).fold(
                onSuccess = { handleValidation(pin, it, biometric) },
                onFailure = { showError(it) },
            )
        }
    }

    private fun completeFlow(pin: String, biometric: Boolean = false) {
        view.clearError()
        view.hideLoading()
        view.hideKeyboard()
        view.completeWithResult(pin, biometric)
    }
}
