package eu.solratec.schwarz.payments.presentation.security

/**
 * Receives the events of the security flow. Which events occur depends on the steps of the
 * SecurityMode the flow was started with.
 */
interface SecurityListener {

    /**
     * Invoked when the back button is pressed.
     */
    fun onBackPressed()

    /**
     * Invoked when a pin is entered
     */
    fun onPinEntered(currentPin: String)

    /**
     * Invoked when a biometrics is changed.
     * true for biometrics is enabled, otherwise false
     */
    fun onBiometricsChanged(enabled: Boolean)

    /**
     * Invoked when a pin is verified.
     */
    fun onPinVerified()

    /**
     *  Invoked when a pin is created.
     */
    fun onPinCreated()

    /**
     * Invoked when a security is dismissed
     */
    fun onDismissed()

    /**
     * Invoked when a security is completed.
     */
    fun onCompleted()
}
