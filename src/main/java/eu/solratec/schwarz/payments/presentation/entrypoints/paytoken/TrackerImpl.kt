/*
 * Maps each Tracker callback to one analytics event by calling the injected track use case with a
 * fixed event name and string pairs. Presses report as tap_item with an itemName, and shown
 * dialogs and prompts as display_message with a messageName. Most methods send only constants; the
 * two activation events add origin and contentType from the customer string and payment type
 * through originName and analyticsName, and the positive tap also sends the profile status key. No
 * state is kept, so the methods may be called in any order.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

/**
 * Every call passes the event name first; the key–value pairs that follow go positionally into the
 * use case's vararg.
 */
internal class TrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) : Tracker {

    /**
     * Reports under productName lidlpay, as trackAddAddressShown does, while the other events here
     * use schwarzpay.
     */
    override fun trackBiometricsPopupClose() = trackEventUseCase(
        "tap_item",
        "productName" to "lidlpay",
        "screenName" to "lidlpluscard_card_view",
        "itemName" to "lidlpay_biometricspopup_closebutton",
    )

    /**
     * origin and contentType come from the arguments, so one popup yields different events per
     * customer and payment type; trackActivationPositiveTap derives them the same way.
     */
    override fun trackActivationPopupShown(
        customer: String,
        paymentType: PaymentType,
    ) = trackEventUseCase(
        "display_message",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_addpaymentmethodmodal_view",
        "messageName" to "activationpopup",
        "origin" to customer.originName(),
        "contentType" to paymentType.analyticsName(),
    )

    /**
     * Shares contentType bankNotifications with trackNotificationsSettingsTap.
     */
    override fun trackNotificationsPromptShown() = trackEventUseCase(
        "display_message",
        "productName" to "schwarzpay",
        "screenName" to "lidlpluscard_card_view",
        "messageName" to "asknotifications",
        "contentType" to "bankNotifications",
    )

    /**
     * Sends the same itemName as trackExpiredPaymentMethodNegativeTap; only state, selectCard here
     * and addNewCard there, tells the two events apart.
     */
    override fun trackExpiredCardNegativeTap() = trackEventUseCase(
        "tap_item",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_cardexpiredpopup_view",
        "itemName" to "schwarzpay_expiredpaymentmethodmodal_negativebutton",
        "origin" to "inStore",
        "contentType" to "card",
        "state" to "selectCard",
    )

    /**
     * Sends no origin or contentType, only the product, screen and message name.
     */
    override fun trackAddAddressShown() = trackEventUseCase(
        "display_message",
        "productName" to "lidlpay",
        "screenName" to "lidlpluscard_card_view",
        "messageName" to "addaddress",
    )

    override fun trackNotificationsSettingsTap() = trackEventUseCase(
        "tap_item",
        "productName" to "schwarzpay",
        "screenName" to "lidlpluscard_card_view",
        "itemName" to "schwarzpay_asknotifications_settingsbutton",
        "contentType" to "bankNotifications",
    )

    /**
     * Identical to trackExpiredPaymentMethodAddCardTap except for state selectCard, which matches
     * the select-card variant reported by trackExpiredPaymentMethodSelectCardShown.
     */
    override fun trackExpiredCardPositiveTap() = trackEventUseCase(
        "tap_item",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_cardexpiredpopup_view",
        "itemName" to "schwarzpay_expiredpaymentmethodmodal_positivebutton",
        "origin" to "inStore",
        "contentType" to "card",
        "state" to "selectCard",
    )

    /**
     * state is the key of the given profile status, so this is the only tap event whose state
     * varies at runtime.
     */
    override fun trackActivationPositiveTap(
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: ProfileStatusForAnalytics
    ) = trackEventUseCase(
        "tap_item",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_addpaymentmethodmodal_view",
        "itemName" to "schwarzpay_activationpopup_positivebutton",
        "origin" to customer.originName(),
        "contentType" to paymentType.analyticsName(),
        "state" to profileStatusForAnalytics.key,
    )

    /**
     * Same message as trackExpiredPaymentMethodSelectCardShown; state addNewCard versus selectCard
     * distinguishes which variant of the expired modal was displayed.
     */
    override fun trackExpiredPaymentMethodAddCardShown() = trackEventUseCase(
        "display_message",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_cardexpiredpopup_view",
        "messageName" to "expiredpaymentmethodmodal",
        "origin" to "inStore",
        "contentType" to "card",
        "state" to "addNewCard",
    )

    override fun trackExpiredPaymentMethodSelectCardShown() = trackEventUseCase(
        "display_message",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_cardexpiredpopup_view",
        "messageName" to "expiredpaymentmethodmodal",
        "origin" to "inStore",
        "contentType" to "card",
        "state" to "selectCard",
    )

    override fun trackExpiredPaymentMethodAddCardTap() = trackEventUseCase(
        "tap_item",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_cardexpiredpopup_view",
        "itemName" to "schwarzpay_expiredpaymentmethodmodal_positivebutton",
        "origin" to "inStore",
        "contentType" to "card",
        "state" to "addNewCard",
    )

    override fun trackExpiredPaymentMethodNegativeTap() = trackEventUseCase(
        "tap_item",
        "productName" to "schwarzpay",
        "screenName" to "schwarzpay_cardexpiredpopup_view",
        "itemName" to "schwarzpay_expiredpaymentmethodmodal_negativebutton",
        "origin" to "inStore",
        "contentType" to "card",
        "state" to "addNewCard",
    )
}
