/*
 * Drives a multi-step PIN screen that creates, verifies, modifies or resets a PIN, or enables
 * biometrics. Each entered PIN arrives through onInputCompleted. That method picks the current
 * step from the mode's step list by stepIndex and routes the PIN to validation, first-entry checks
 * or confirmation. Remote work runs through the use cases as coroutines in the supplied scope, and
 * each result is turned into view calls and tracker events. The presenter keeps mutable state
 * across calls: stepIndex advances as steps complete, firstPin holds the entry awaiting
 * confirmation, and newPin holds the PIN most recently verified or stored, which biometric
 * activation later receives.
 */
package eu.solratec.schwarz.payments.presentation.security

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinStatus
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.ChangePinUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.ForgotPinUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.ShowForgotPinLinkUseCase
import eu.solratec.schwarz.payments.domain.utils.isCommon
import eu.solratec.schwarz.payments.domain.utils.isRepeating
import eu.solratec.schwarz.payments.domain.utils.isSequential
import eu.solratec.schwarz.payments.presentation.tracking.PinTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State lives in the instance, so one presenter serves one run of the flow. The mode, token,
 * customer and payment type are fixed at construction.
 */
@Suppress("LongParameterList")
internal class SecurityPresenter(
    private val view: SecurityContract.View,
    private val scope: CoroutineScope,
    private val createPinUseCase: CreatePinUseCase,
    private val validatePinUseCase: ValidatePinUseCase,
    private val changePinUseCase: ChangePinUseCase,
    private val forgotPinUseCase: ForgotPinUseCase,
    private val pinTracker: PinTracker,
    private val showForgotPinLinkUseCase: ShowForgotPinLinkUseCase,
    private val securityMode: SecurityIntent.SecurityMode,
    private val token: String?,
    private val customer: String,
    private val paymentType: PaymentType
) : SecurityContract.Presenter {

    /**
     * Index into securityMode.steps. It starts at the first step and is only incremented: after a
     * first PIN is stored, or in Modify mode after the current PIN validates.
     */
    private var stepIndex = 0
    /**
     * First entry of a new PIN. confirmPin compares the repeat entry against it, and changePin
     * sends it in Modify mode.
     */
    private var firstPin = ""
    /**
     * PIN last verified (Modify) or successfully stored. checkRepeatedPin rejects a new PIN equal
     * to it, and biometric activation receives it.
     */
    private var newPin = ""

    interface Factory {
        fun create(
            view: SecurityContract.View,
            scope: CoroutineScope,
            securityMode: SecurityIntent.SecurityMode,
            token: String?,
            customer: String,
            paymentType: PaymentType
        ): SecurityPresenter
    }

    /**
     * Initial screen setup once biometric capability is known. Each mode passes its title key to
     * the view. Verify, Modify and EnableBiometrics also check for the forgot-PIN link, and Create
     * and Reset track the first creation view. Only Verify tracks with the capability flag and
     * calls showLoading.
     */
    override fun onBiometricCapabilityChecked(canDoBiometrics: Boolean) {
        when (securityMode) {
            SecurityIntent.SecurityMode.Create -> {
                view.showPinTooShortError("schwarzpay_pincreation_addpintitle")
                pinTracker.trackPasscodeCreation1View(customer, paymentType)
            }
            SecurityIntent.SecurityMode.Verify -> {
                view.showPinTooShortError("schwarzpay_pinverification_title")
                pinTracker.trackPinVerificationView(canDoBiometrics)
                checkForgotPinLink()
                view.showLoading()
            }
            SecurityIntent.SecurityMode.Modify -> {
                view.showPinTooShortError("schwarzpay_pinmodification_currentpinttitle")
                checkForgotPinLink()
            }
            SecurityIntent.SecurityMode.Reset -> {
                view.showPinTooShortError("schwarzpay_pincreation_addpintitle")
                pinTracker.trackPasscodeCreation1View(customer, paymentType)
            }
            SecurityIntent.SecurityMode.EnableBiometrics -> {
                view.showPinTooShortError("schwarzpay_pinverification_title")
                checkForgotPinLink()
            }
        }
    }

    override fun onInputCompleted(pin: String, activateBiometrics: Boolean) {
        // getOrNull makes a stepIndex past the end of the mode's steps yield null, which shows the
        // generic error instead of throwing.
        securityMode.steps.getOrNull(stepIndex).let { step ->
            when (step) {
                SecurityIntent.Step.VerifyPin -> {
                    validatePin(pin, activateBiometrics)
                }
                SecurityIntent.Step.CreatePin -> {
                    checkRepeatedPin(pin)
                }
                SecurityIntent.Step.RepeatPin -> {
                    confirmPin(pin)
                }

                null -> showError()
            }
        }
    }

    /**
     * In Modify mode newPin holds the current PIN, so re-entering it fails with the repeated-PIN
     * error and closes the screen. Otherwise the PIN must pass the sequential, repeating and
     * common checks before it is kept for confirmation.
     */
    private fun checkRepeatedPin(pin: String) {
        if (pin == newPin) {
            showModifyRepeatError()
        } else {
            if (isPinAcceptable(pin)) {
                storeFirstPin(pin)
            } else {
                showCreatePinError()
            }
        }
    }

    /**
     * Queries the use case asynchronously. The link text is shown only when the use case returns
     * true; otherwise the view is left unchanged.
     */
    private fun checkForgotPinLink() {
        scope.launch {
            val showForgotPinLink = showForgotPinLinkUseCase.showForgotPinLink()

            if (showForgotPinLink) {
                view.showPinMismatchError("schwarzpay_pinverification_forgetpinbutton")
            }
        }
    }

    /**
     * Runs after the biometric check. When biometrics can be performed, activation follows.
     * Otherwise biometric setup is shown and the flow completes, either at once or, when the
     * create-PIN snackbar is requested, after a 1.5 s wait, the success message and a further 3 s.
     */
    override fun onBiometricsChecked(
        canPerformBiometrics: Boolean,
        showSnackBarCreatePin: Boolean
    ) {
        view.showError()
        if (canPerformBiometrics) {
            handleBiometricSuccess(showSnackBarCreatePin)
        } else {
            view.showBiometricSetup()
            if (showSnackBarCreatePin) {
                scope.launch {
                    delay(1500)
                    view.showPinKeyError("schwarzpay_pin_success")
                    delay(3000)
                    completeFlow()
                }
            } else {
                completeFlow()
            }
        }
    }

    /**
     * A PIN is accepted only when none of the three checks matches; any single match rejects it.
     */
    private fun isPinAcceptable(pin: String) =
        !isSequential(pin) && !isRepeating(pin) && !isCommon(pin)

    private fun storeFirstPin(pin: String) {
        firstPin = pin
        // Advancing here makes the next onInputCompleted route by the following step in the mode's
        // list.
        stepIndex++
        showRepeatPinStep()
    }

    private fun showModifyRepeatError() {
        view.showPinRequiredError("schwarzpay_pinmodification_errorrepeatedpintext")
        view.closeScreen()
    }

    private fun showCreatePinError() {
        view.showPinRequiredError("schwarzpay_pincreation_errortext")
        view.closeScreen()
    }

    /**
     * The activateBiometrics flag from onInputCompleted arrives here as showSnackBarCreatePin and
     * is passed to handleValidationResult as activateBiometrics. The view calls run before the
     * coroutine starts, so they always precede the result.
     */
    private fun validatePin(pin: String, showSnackBarCreatePin: Boolean) {
        view.hideProgress()
        view.showPinConfirmation()
        scope.launch {
            val result = validatePinUseCase(pin)
            result.onSuccess { pinStatus ->
                handleValidationResult(pin, pinStatus, showSnackBarCreatePin)
            }
            result.onFailure {
                showError(it)
            }
        }
    }

    /**
     * The repeat entry must equal firstPin exactly. A match dispatches per mode; Verify and
     * EnableBiometrics are not handled here and show the generic error.
     */
    private fun confirmPin(pin: String) {
        if (pin == firstPin) {
            view.hideProgress()
            view.showPinConfirmation()
            when (securityMode) {
                SecurityIntent.SecurityMode.Create -> createPin(pin)
                SecurityIntent.SecurityMode.Verify -> showError()
                SecurityIntent.SecurityMode.Modify -> changePin()
                SecurityIntent.SecurityMode.Reset -> resetPin(pin, token)
                SecurityIntent.SecurityMode.EnableBiometrics -> showError()
            }
        } else {
            showCreateRepeatError()
        }
    }

    private fun showCreateRepeatError() {
        view.showPinRequiredError("schwarzpay_pincreation_errorrepeatedpintext")
        view.closeScreen()
    }

    private fun resetPin(pin: String, token: String?) {
        // Reset needs the token given at construction. A null token throws
        // IllegalArgumentException before any coroutine starts.
        requireNotNull(token)
        scope.launch {
            val result = forgotPinUseCase.forgotPin(pin, token)
            result.onSuccess {
                // newPin is updated only after the use case succeeds, so a failure leaves it
                // unchanged.
                newPin = pin
                finishScreen()
            }
            result.onFailure {
                showError(it)
            }
        }
    }

    private fun changePin() {
        scope.launch {
            // Sends firstPin, which equals the confirmed entry because confirmPin calls this only
            // on a match. The current PIN is not passed.
            val result = changePinUseCase.changePin(firstPin)
            result.onSuccess {
                newPin = firstPin
                finishScreen()
            }
            result.onFailure { throwable ->
                showError(throwable)
            }
        }
    }

    private fun createPin(pin: String) {
        scope.launch {
            val result = createPinUseCase.createPin(pin)
            result.onSuccess {
                newPin = pin
                // Only creation requests the create-PIN snackbar; reset and change finish with the
                // default false.
                finishScreen(true)
            }
            result.onFailure { throwable ->
                showError(throwable)
            }
        }
    }

    private fun finishScreen(showSnackBarCreatePin: Boolean = false) {
        view.showCreatePinSnackBar(showSnackBarCreatePin)
    }

    /**
     * Activates biometrics with newPin, the PIN stored or verified earlier in this flow. When the
     * snackbar flag is set, activation waits 1.5 s, shows the success message, then waits 3 s
     * more.
     */
    private fun handleBiometricSuccess(showSnackBarCreatePin: Boolean) {
        view.showPinEntry()
        view.showBiometricSetup()
        if (showSnackBarCreatePin) {
            scope.launch {
                delay(1500)
                view.showPinKeyError("schwarzpay_pin_success")
                delay(3000)
                view.showBiometricActivation(newPin)
            }
        } else {
            view.showBiometricActivation(newPin)
        }
    }

    private fun showRepeatPinStep() {

        // Modify mode skips the second creation tracking event; Create and Reset record it.
        if (securityMode != SecurityIntent.SecurityMode.Modify) {
            pinTracker.trackPasscodeCreation2View(customer, paymentType)
        }

        view.showPinTooShortError("schwarzpay_pincreation_addpinagaintitle")
        view.showCardsList()
        view.showPinSetupSuccess()
        view.hidePinError()
    }

    private fun handleValidationResult(
        pin: String,
        pinStatus: PinStatus,
        activateBiometrics: Boolean
    ) {
        when (pinStatus.status) {
            PinValidationStatus.VALID -> {
                handleValidPin(pin, activateBiometrics)
            }
            PinValidationStatus.INVALID_PIN -> {
                // Remaining attempts count down from 5 as reported failures rise. For example,
                // failedAttempts 3 gives 2 and the ordinary incorrect-PIN text, while
                // failedAttempts 4 gives 1 and the last-attempt texts.
                val remainingAttempts = 5 - pinStatus.failedAttempts
                showIncorrectPin(remainingAttempts)
            }
            PinValidationStatus.PROFILE_NOT_FOUND -> {
                showProfileNotFound()
            }
            PinValidationStatus.PROFILE_BLOCKED -> {
                showProfileBlocked()
            }
        }
    }

    private fun handleValidPin(
        pin: String,
        activateBiometrics: Boolean
    ) {
        // With activateBiometrics set, Verify hands the PIN to the view with successAnyway true;
        // otherwise it completes the flow. Modify records the current PIN in newPin and advances
        // to the new-PIN step, where checkRepeatedPin compares against it.
        when (securityMode) {
            SecurityIntent.SecurityMode.Verify -> {
                if (activateBiometrics) {
                    completeVerification(pin, true)
                } else {
                    completeFlow()
                }
            }
            SecurityIntent.SecurityMode.EnableBiometrics -> completeVerification(pin)
            SecurityIntent.SecurityMode.Modify -> {
                view.showPinMismatchError("")
                view.showBiometricPrompt()
                newPin = pin
                stepIndex++
                showAddPinStep()
            }
            // These modes are not handled here, so a valid result in them shows the generic error.
            SecurityIntent.SecurityMode.Create, SecurityIntent.SecurityMode.Reset -> showError()
        }
    }

    private fun showAddPinStep() {
        view.showPinEntry()
        view.showBiometricSetup()
        view.showPinTooShortError("schwarzpay_pincreation_addpintitle")
        view.showPinSetupSuccess()
        view.hidePinError()
    }

    private fun completeVerification(pin: String, successAnyway: Boolean = false) {
        view.showPinEntry()
        view.showBiometricSetup()
        view.hidePinError()
        view.showPinVerified(pin, successAnyway)
    }

    private fun showProfileNotFound() {
        view.showPinEntry()
        view.showBiometricSetup()
        view.showError()
        view.showCardsDeleted()
    }

    private fun showProfileBlocked() {
        view.showPinEntry()
        view.showBiometricSetup()
        view.showError()
        view.showBiometricSuccess()
    }

    private fun showIncorrectPin(remainingAttempts: Int) {
        view.showPinEntry()
        view.showBiometricSetup()
        // Exactly one remaining attempt switches to the last-attempt key and also shows the locked
        // message with that key. Zero or negative values take the ordinary branch.
        if (remainingAttempts == 1) {
            view.showWrongPinError("lidlpay_pinincorrect_lastattempt", remainingAttempts)
            view.showPinLockedError("lidlpay_pinincorrect_lastattempt")
        } else {
            view.showWrongPinError("schwarzpay_component_incorrectpin_text", remainingAttempts)
        }
        view.onPinScreenReset()
        view.closeScreen()
    }

    private fun completeFlow() {
        view.showPinEntry()
        view.showRetryButton()
        view.showSnackBarError()
    }

    /**
     * Shared fallback for failed calls and for unexpected steps or modes. Only ConnectionError
     * gets the internet error text; any other throwable, or null, gets the generic text.
     */
    private fun showError(error: Throwable? = null) {
        view.showCardsList()
        view.showPinEntry()
        view.showBiometricSetup()
        view.showSuccess()
        if (error is ConnectionError) {
            view.showPinInvalidError("schwarzpay_component_snackbar_interneterrortext")
        } else {
            view.showPinInvalidError("schwarzpay_component_snackbar_wentwrongerrortext")
        }
    }
}
