/*
 * Immutable snapshot of the checkout web view's setup and stage; callers change it by copying with
 * new headers, URL, stage or flags.
 */
package com.zalrelio.marketplace.checkout.viewmodel

data class CheckoutState(
    val headers: Map<String, String>,
    val debuggingEnabled: Boolean,
    val url: String,
    val webState: WebState,
    val webViewCreated: Boolean,
    val downloadUrl: String = "",
) {
    enum class WebState { NONE, CART, CHECKOUT, CHECKOUT_CONFIRMATION }
}
