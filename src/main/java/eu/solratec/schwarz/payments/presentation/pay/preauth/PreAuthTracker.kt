/*
 * Lists the analytics events the pre-authorization flow can emit: screen and popup views, button
 * taps, end states and cancellation. Most methods take free-form origin or content strings, and
 * some take a PaymentType.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.ProfileStatusForAnalytics

internal interface PreAuthTracker {
    fun trackPaymentSummaryView(paymentState: String, paymentMethod: String, customer: String)
    fun trackActivationPopupView(customer: String, paymentType: PaymentType)
    fun trackEndedPaymentMethodPending()
    fun trackEndedKo()
    fun trackPaymentTap(paymentState: String, paymentType: String, origin: String)
    fun trackEndedPaymentMethodBlocked()
    /**
     * paymentType is nullable only here, so a cancellation can be tracked without a payment type.
     */
    fun trackUserCancelled(customer: String, paymentType: PaymentType?)
    fun trackActivationPositiveTap(
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: ProfileStatusForAnalytics
    )

    fun trackAddAddressModalView(origin: String, contentType: String)
    fun trackEndedOk()
    fun trackPositiveButtonTap()
    fun trackVerifyMailModalView(origin: String, contentType: String)

}
