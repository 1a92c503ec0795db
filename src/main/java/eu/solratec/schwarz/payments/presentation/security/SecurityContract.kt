/*
 * Declares the view and presenter pair for the security screen. The presenter receives completed
 * PIN input and the outcomes of biometric checks. It answers through View callbacks that switch
 * between PIN entry, creation, confirmation, biometric, cards and success states, show errors
 * identified by a literal key, or close the screen.
 */
package eu.solratec.schwarz.payments.presentation.security

internal interface SecurityContract {
    interface View {
        fun showCreatePinSnackBar(showSnackBarCreatePin: Boolean)
        fun showSuccess()
        fun showPinEntry()
        fun showPinVerified(currentPin: String, successAnyway: Boolean)
        fun showError()
        fun showCardsList()
        fun showCardsDeleted()
        fun showBiometricActivation(currentPin: String)
        fun showLoading()
        fun hideProgress()
        fun showPinCreation()
        fun showPinConfirmation()
        fun onPinScreenReset()
        fun showPinSetupSuccess()
        fun showPinMismatchError(key: String)
        fun showPinInvalidError(key: String)
        fun showPinTooShortError(key: String)
        /**
         * Takes the error literal key together with how many attempts are left.
         */
        fun showWrongPinError(key: String, remainingAttempts: Int)
        fun showPinLockedError(key: String)
        fun showPinRequiredError(key: String)
        fun showPinKeyError(key: String)
        fun hidePinError()
        fun showBiometricSuccess()
        fun showBiometricPrompt()
        fun showBiometricSetup()
        fun closeScreen()
        fun showSnackBarError()
        fun showRetryButton()
    }

    interface Presenter {
        /**
         * activateBiometrics defaults to false, so plain PIN submissions need not pass it.
         */
        fun onInputCompleted(pin: String, activateBiometrics: Boolean = false)
        fun onBiometricsChecked(canPerformBiometrics: Boolean, showSnackBarCreatePin: Boolean)
        fun onBiometricCapabilityChecked(canDoBiometrics: Boolean)
    }
}
