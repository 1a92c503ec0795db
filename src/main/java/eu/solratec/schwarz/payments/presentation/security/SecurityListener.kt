package eu.solratec.schwarz.payments.presentation.security

/**
 * Receives the events of the security flow. Which events occur depends on the steps of the
 * SecurityMode the flow was started with.
 */
interface SecurityListener {

    /**
     * Invoked when the PIN screen shows or hides its progress; back does not close the flow while
     * progress shows.
     */
    fun setProgressVisible(visible: Boolean)

    /**
     * Invoked when a pin is verified or created and the flow is completed.
     */
    fun onSuccess()

    /**
     * Invoked when the flow ends with an error.
     */
    fun onFailure()

    /**
     * Invoked with the new pin when biometrics can be activated for it.
     */
    fun onBiometricActivation(currentPin: String)

    /**
     * Invoked when the profile was not found and its cards are deleted.
     */
    fun onCardsDeleted()

    /**
     * Invoked when the profile is blocked and the pending payment has to be shown.
     */
    fun onBiometricSuccess()

    /**
     * Invoked when biometrics are activated.
     */
    fun onBiometricsActivated()

    /**
     * Invoked when the activation of biometrics is skipped or cancelled.
     */
    fun onBiometricsSkipped()

    /**
     * Invoked when the activation of biometrics fails.
     */
    fun onBiometricsError()
}
