package com.zalrelio.marketplace.ui.pdp.adapter

/**
 * This is called when a list element leads to a product detail page.
 */
interface NavigateToPdpListener {
    /**
     * [path] of pdp destination
     * [cta] value of the "cta" query parameter.
     * [index] position of element within the shop-in-shop/category page which payload in being handled.
     */
    fun onNavigation(path: String, cta: String?, index: Int)
}
