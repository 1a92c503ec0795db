/*
 * Turns each pre-authorization tracking call into one call of the injected track-event use case,
 * keeping no state of its own. Each call passes an event name (view_item, display_message or
 * tap_item) followed by key/value pairs spread from an array into the use case's vararg. Every
 * event carries productName "schwarzpay" and a screenName. Origin strings are mapped through
 * originName() and PaymentType values through analyticsName(), while other content strings pass
 * through unchanged.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.ProfileStatusForAnalytics
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class PreAuthTrackerImpl(private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase) :
    PreAuthTracker {

    override fun trackPaymentSummaryView(paymentState: String, paymentMethod: String, customer: String) {
        // itemName appends paymentState directly after "payment" with no separator, so a
        // paymentState of "ok" yields "schwarzpay_summary_paymentok"; paymentMethod is sent
        // unmapped as contentType.
        trackEventUseCase(
            "view_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_payment$paymentState",
                "contentType" to paymentMethod,
                "origin" to customer.originName(),
            )
        )
    }

    /**
     * display_message events name the popup with messageName instead of itemName. contentType is
     * mapped from PaymentType through analyticsName.
     */
    override fun trackActivationPopupView(customer: String, paymentType: PaymentType) {
        trackEventUseCase(
            "display_message",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_addpaymentmethodmodal_view",
                "messageName" to "activationpopup",
                "origin" to customer.originName(),
                "contentType" to paymentType.analyticsName(),
            )
        )
    }

    /**
     * The end-state events (pending, ko, blocked, ok) send no origin or contentType, so only
     * itemName tells them apart.
     */
    override fun trackEndedPaymentMethodPending() {
        trackEventUseCase(
            "view_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_endedpaymentmethodpending",
            )
        )
    }

    override fun trackEndedKo() {
        trackEventUseCase(
            "view_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_endedko",
            )
        )
    }

    /**
     * Unlike the summary view event, contentType here is a caller-formatted string rather than a
     * PaymentType, and the origin argument is mapped through originName().
     */
    override fun trackPaymentTap(paymentState: String, paymentType: String, origin: String) {
        trackEventUseCase(
            "tap_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_payment$paymentState",
                "contentType" to paymentType,
                "origin" to origin.originName(),
            )
        )
    }

    override fun trackEndedPaymentMethodBlocked() {
        trackEventUseCase(
            "view_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_endedpaymentmethodblocked",
            )
        )
    }

    override fun trackUserCancelled(customer: String, paymentType: PaymentType?) {
        // When paymentType is null, the literal string "null" is sent as contentType instead of
        // the key being dropped, so this event always carries five parameters.
        trackEventUseCase(
            "view_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_usercancelled",
                "origin" to customer.originName(),
                "contentType" to (paymentType?.let { it.analyticsName() } ?: "null"),
            )
        )
    }

    override fun trackActivationPositiveTap(
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: ProfileStatusForAnalytics
    ) {
        // This is the only event that adds a "state" parameter, taken from the key of
        // profileStatusForAnalytics.
        trackEventUseCase(
            "tap_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_addpaymentmethodmodal_view",
                "itemName" to "schwarzpay_activationpopup_positivebutton",
                "origin" to customer.originName(),
                "contentType" to paymentType.analyticsName(),
                "state" to profileStatusForAnalytics.key,
            )
        )
    }

    /**
     * Like the verify-mail modal event, this sends contentType exactly as the caller passed it,
     * with only origin mapped.
     */
    override fun trackAddAddressModalView(origin: String, contentType: String) {
        trackEventUseCase(
            "display_message",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_addaddressmodal_view",
                "messageName" to "addaddress",
                "origin" to origin.originName(),
                "contentType" to contentType,
            )
        )
    }

    override fun trackEndedOk() {
        trackEventUseCase(
            "view_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_endedok"
            )
        )
    }

    /**
     * Carries no origin or contentType, so taps from different payment states or origins produce
     * identical events.
     */
    override fun trackPositiveButtonTap() {
        trackEventUseCase(
            "tap_item",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_summary_view",
                "itemName" to "schwarzpay_summary_positivebutton",
            )
        )
    }

    override fun trackVerifyMailModalView(origin: String, contentType: String) {
        trackEventUseCase(
            "display_message",
            *arrayOf(
                "productName" to "schwarzpay",
                "screenName" to "schwarzpay_verifymailmodal_view",
                "messageName" to "verifymailmodal",
                "origin" to origin.originName(),
                "contentType" to contentType,
            )
        )
    }

}
