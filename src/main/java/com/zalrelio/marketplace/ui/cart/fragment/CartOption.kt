package com.zalrelio.marketplace.ui.cart.fragment

/**
 * Represents supported cart options
 *
 */
enum class CartOption {
    /**
     * The only option offered; the bottom sheet's remove button sends it.
     */
    DELETE
}
