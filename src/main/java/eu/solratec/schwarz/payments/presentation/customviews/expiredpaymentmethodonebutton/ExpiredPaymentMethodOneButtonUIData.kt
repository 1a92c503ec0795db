package eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton

/**
 * Literal keys of the expired payment method sheet with one button (add a new card). The navigator
 * resolves each key through the literals provider.
 */
internal data class ExpiredPaymentMethodOneButtonUIData(
    val title: String = "schwarzpay_expiredpaymentmethodmodal_title",
    val subtitle: String = "schwarzpay_expiredpaymentmethodmodal_addcardtext",
    val button: String = "schwarzpay_expiredpaymentmethodmodal_positivebutton",
)
