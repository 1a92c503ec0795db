/*
 * Maps the event strings that the checkout web page sends to the app onto named constants, grouped
 * into cart, confirmation page and Google Pay events. Lookup compares the whole value string, so
 * each value must match the page's text exactly.
 */
package com.zalrelio.marketplace.checkout.ui

enum class CheckoutWebViewEvent(val value: String) {
    // Cart
    CART_GO_TO_CHECKOUT_CLICKED(value = "cart:webview:checkout-button-clicked"),
    CART_PRODUCT_CLICKED(value = "cart:webview:unit-item-clicked"),
    CART_PRODUCT_REMOVED(value = "cart:unit-removed"),
    CART_PRODUCT_QUANTITY_CHANGED(value = "cart:unit-amount-changed"),
    CART_CONTINUE_SHOPPING_CLICKED(value = "cart:webview:continue-shopping-button-click"),
    CART_RECOMMENDER_ITEM_CLICKED(value = "cart:webview:recommender-item-clicked"),
    CART_LOGIN_CLICKED(value = "cart:webview:login-link-click"),

    // Confirmation page
    CONFIRMATION_CHECKOUT_COMPLETED(value = "confirmation:sale-completed"),
    CONFIRMATION_PRODUCT_CLICKED(value = "confirmation:webview:unit-list-product-clicked"),
    CONFIRMATION_CONTINUE_SHOPPING_CLICKED(value = "confirmation:webview:continue-shopping-button-click"),
    CONFIRMATION_GO_TO_PROFILE_CLICKED(value = "confirmation:webview:account-button-click"),

    // Google Pay
    GOOGLE_PAY_AVAILABILITY_CHECK(value = "checkout:isGooglePayAvailable"),
    GOOGLE_PAY_CLICKED(value = "checkout:googlePayButtonClicked")
}
