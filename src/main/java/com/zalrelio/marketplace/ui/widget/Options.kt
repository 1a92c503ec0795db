/*
 * Destinations AddToCartBottomSheet reports through OnOptionSelectListener, one per button.
 */
package com.zalrelio.marketplace.ui.widget

enum class Options {
    GO_TO_CART,
    GO_TO_CHECKOUT,
}
