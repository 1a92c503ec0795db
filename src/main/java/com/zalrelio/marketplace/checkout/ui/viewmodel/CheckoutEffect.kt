/*
 * Closed set of checkout outcomes: loading, page content or error, and session success with a URL
 * or failure with a message.
 */
package com.zalrelio.marketplace.checkout.ui.viewmodel

internal sealed class CheckoutEffect {

    data class ShowError(val url: String?): CheckoutEffect()

    object ShowLoading: CheckoutEffect()
    data class ShowContent(val url: String?): CheckoutEffect()
    data class OnSessionSuccess(val checkoutUrl: String): CheckoutEffect()
    data class OnSessionError(val message: String?): CheckoutEffect()

}
