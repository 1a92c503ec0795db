/*
 * Sends analytics events for the biometric prompt. trackScreenView remembers the screen and logs a
 * display event. trackCloseClick logs a close tap tagged with the screen last passed to
 * trackScreenView.
 */
package eu.solratec.schwarz.payments.presentation.security.biometricshelper

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class BiometricHelperTracker(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) {
    /**
     * Used as the screen name when a close click is tracked before any screen view.
     */
    private var currentScreen: String = "lidlpluscard_card_view"

    fun trackScreenView(screen: String) {
        currentScreen = screen
        trackEventUseCase.invoke(
            "display_message",
            "productName" to "lidlpay",
            "screenName" to screen,
            "messageName" to "lidlpay_card_biometrics",
        )
    }

    fun trackCloseClick() {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "lidlpay",
            "screenName" to currentScreen,
            "itemName" to "lidlpay_biometricspopup_closebutton",
        )
    }
}
