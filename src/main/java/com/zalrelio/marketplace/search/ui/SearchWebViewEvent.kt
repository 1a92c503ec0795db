package com.zalrelio.marketplace.search.ui

/**
 * Available values for the `event` key in the body of the search WebView post message.
 */
enum class SearchWebViewEvent(val value: String) {
    /**
     * The posted event string must equal one of these exactly.
     */
    PAGE_VIEWED("page-viewed"),
    PRODUCT_CLICKED("product-clicked"),
    GO_TO_MP_HOMEPAGE("error:page:goToHomepage"),
}
