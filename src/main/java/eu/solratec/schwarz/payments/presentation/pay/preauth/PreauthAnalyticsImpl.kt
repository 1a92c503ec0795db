/*
 * Turns preauth flow callbacks into analytics events by calling the injected AnalyticsLogger once
 * per callback with an event name and key/value pairs. Every event carries productName
 * "schwarzpay" and a screenName, plus either an itemName or a messageName. Several events map a
 * raw customer or origin string through originName and a PaymentType through analyticsName before
 * logging. The class keeps no state, so callbacks may arrive in any order and repeated calls
 * simply log repeated events.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.PayTokenState
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.requirements.AnalyticsLogger

/**
 * The logger is called directly like a function: the event name comes first, then the parameter
 * pairs.
 */
internal class PreauthAnalyticsImpl(
    private val trackEventUseCase: AnalyticsLogger
) : PreauthFlowListener {

    override fun onDetailsShown(paymentState: String, paymentMethod: String, customer: String) {
        // itemName is the fixed prefix with paymentState appended verbatim, so paymentState
        // "pending" yields "schwarzpay_summary_paymentpending"; paymentMethod is sent unchanged.
        trackEventUseCase("view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_payment$paymentState",
            "contentType" to paymentMethod,
            "origin" to originName(customer),
        )
    }

    /**
     * Records the activation popup on the add-payment-method modal, labelled by analyticsName of
     * the selected type.
     */
    override fun onPaymentSelected(customer: String, paymentType: PaymentType) {
        trackEventUseCase("display_message",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_addpaymentmethodmodal_view",
            "messageName" to "activationpopup",
            "origin" to originName(customer),
            "contentType" to analyticsName(paymentType)
        )
    }

    /**
     * Sends only fixed values, so it carries no origin or contentType.
     */
    override fun onCancel() {
        trackEventUseCase("view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_endedpaymentmethodpending",
        )
    }

    override fun onRetry() {
        trackEventUseCase("view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_endedko"
        )
    }

    /**
     * Uses the same itemName scheme as onDetailsShown but as a tap_item event; paymentType is an
     * already formatted string and passes through unchanged.
     */
    override fun onWebViewOpened(paymentState: String, paymentType: String, origin: String) {
        trackEventUseCase("tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_payment$paymentState",
            "contentType" to paymentType,
            "origin" to originName(origin)
        )
    }

    override fun onComplete() {
        trackEventUseCase("view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_endedpaymentmethodblocked"
        )
    }

    /**
     * Unlike the other summary events, paymentType may be null here.
     */
    override fun onPaymentStarted(customer: String, paymentType: PaymentType?) {
        trackEventUseCase("view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_usercancelled",
            "origin" to originName(customer),
            "contentType" to (paymentType?.let { analyticsName(it) } ?: "null")
        )
    }

    override fun onPaymentResult(
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: PayTokenState,
    ) {
        // Adds a state parameter taken from PayTokenState.value next to the mapped origin and
        // payment type.
        trackEventUseCase("tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_addpaymentmethodmodal_view",
            "itemName" to "schwarzpay_activationpopup_positivebutton",
            "origin" to originName(customer),
            "contentType" to analyticsName(paymentType),
            "state" to profileStatusForAnalytics.value
        )
    }


    /**
     * Logs the add-address modal message; contentType is forwarded as given, and only origin is
     * mapped.
     */
    override fun showMessage(origin: String, contentType: String) {
        trackEventUseCase("display_message",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_addaddressmodal_view",
            "messageName" to "addaddress",
            "origin" to originName(origin),
            "contentType" to contentType
        )
    }


    /**
     * Sends a fixed summary itemName with no customer-specific parameters.
     */
    override fun onBack() {
        trackEventUseCase("view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_endedok"
        )
    }

    /**
     * Records a positive-button tap on the summary screen using only fixed values.
     */
    override fun onDismiss() {
        trackEventUseCase("tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_summary_view",
            "itemName" to "schwarzpay_summary_positivebutton"
        )
    }

    /**
     * Logs the verify-mail modal message; origin goes through originName and contentType is sent
     * unchanged.
     */
    override fun onDetailsChanged(origin: String, contentType: String) {
        trackEventUseCase("display_message",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_verifymailmodal_view",
            "messageName" to "verifymailmodal",
            "origin" to originName(origin),
            "contentType" to contentType
        )
    }

}
