package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.PaymentType

/**
 * The analytics events of the pay-token flow (TrackerImpl sends them): the activation popup, the
 * notifications prompt, the expired payment method sheets, the add-address prompt and the
 * biometrics popup.
 */
internal interface Tracker {
    fun trackBiometricsPopupClose()

    fun trackActivationPopupShown(customer: String, paymentType: PaymentType)

    fun trackNotificationsPromptShown()

    fun trackExpiredCardNegativeTap()

    fun trackAddAddressShown()

    fun trackNotificationsSettingsTap()

    fun trackExpiredCardPositiveTap()

    fun trackActivationPositiveTap(
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: ProfileStatusForAnalytics,
    )

    fun trackExpiredPaymentMethodAddCardShown()

    fun trackExpiredPaymentMethodSelectCardShown()

    fun trackExpiredPaymentMethodAddCardTap()

    fun trackExpiredPaymentMethodNegativeTap()
}
