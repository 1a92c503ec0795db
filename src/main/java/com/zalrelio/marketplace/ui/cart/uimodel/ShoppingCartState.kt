/*
 * Immutable cart screen state in which every field has a default, so ShoppingCartState() gives the
 * initial state with no cart and nothing visible.
 */
package com.zalrelio.marketplace.ui.cart.uimodel

import androidx.annotation.StringRes
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.cart.ui.CartUi

/**
 * As a data class, it is updated through copy(), and equality compares all six fields.
 */
data class ShoppingCartState(
    val cartUi: CartUi? = null,
    @StringRes val emptyScreenButtonTitle: Int = R.string.mp_register,
    val summaryVisible: Boolean = false,
    val emptyScreenVisible: Boolean = false,
    val loadingVisible: Boolean = false,
    val checkoutEnabled: Boolean = false
)
