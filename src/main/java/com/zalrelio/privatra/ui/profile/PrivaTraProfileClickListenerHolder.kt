package com.zalrelio.privatra.ui.profile

/**
 * Class for combining all on click listeners on PrivaTraProfileFragment
 */
interface PrivaTraProfileClickListenerHolder {
    /**
     * The profile screen calls each of these callbacks; implementers must supply all six.
     */
    val onContinueRegistrationClicked: () -> Unit
    val onOpenSettingsClicked: () -> Unit
    val onResetClicked: (switchToInit: Int) -> Unit
    val onOpenRegistrationClicked: () -> Unit
    val onOpenPartnerBarcodeClicked: () -> Unit
    val onBackClicked: () -> Unit
}
