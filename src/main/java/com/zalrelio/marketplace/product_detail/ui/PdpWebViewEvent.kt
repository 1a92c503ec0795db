/*
 * Maps each web-view message name to an enum constant; an incoming message matches an entry only
 * when its event field equals that entry's value string exactly.
 */
package com.zalrelio.marketplace.product_detail.ui

// type of events sent from PDP web view
enum class PdpWebViewEvent(val value: String) {
    ADD_TO_CART(value = "pdp:addToCart:addToCartClicked"),
    GO_TO_CART(value = "pdp:addToCartOverlay:goToCartClicked"),
    GO_TO_CHECKOUT(value = "pdp:addToCartOverlay:goToCheckoutClicked"),
    GO_TO_CHECKOUT_BNPL_ACTION(value = "checkoutActionsWidget:redirectToCheckout"),
    PAGE_CHANGED(value = "pdp:atf:page:internalNavigationFinish"),
    GO_TO_LOGIN("deals:voucher:goToLogin"),
    GO_TO_MORE_DEALS("deals:voucher:goToMoreDeals"),
    GO_TO_MP_HOMEPAGE("error:page:goToHomepage")
}
