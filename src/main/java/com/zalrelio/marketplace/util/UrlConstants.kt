/*
 * Pieces for building URLs by concatenation. For example, CART_URL resolves to "checkout/cart" and
 * CONFIRMATION_URL resolves to "checkout/confirmation/".
 */
package com.zalrelio.marketplace.util

class UrlConstants {
    companion object {
        const val QUERY_PARAM = "?"
        const val AMPERSAND = "&"
        const val EQUALS = "="
        const val BACK_SLASH = "/"
        const val CHECKOUT_PREFIX = "checkout"
        const val CART_URL = "$CHECKOUT_PREFIX/cart"
        const val CONFIRMATION_URL = "$CHECKOUT_PREFIX/confirmation/"
        const val UNIT_ID_QUERY_PARAM = "id_unit"
        const val SELLER_ID = "sid"
        const val PRODUCT = "product/"
    }
}
