package eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod

/**
 * Literal keys of the expired payment method sheet with two buttons: select another card
 * (positive) or cancel (negative). The navigator resolves each key through the literals provider.
 */
internal data class ExpiredPaymentMethodUIData(
    val title: String = "schwarzpay_expiredpaymentmethodmodal_title",
    val subtitle: String = "schwarzpay_expiredpaymentmethodmodal_text",
    val positiveButton: String = "schwarzpay_expiredpaymentmethodmodal_positivebutton",
    val negativeButton: String = "schwarzpay_expiredpaymentmethodmodal_negativebutton",
)
