/*
 * Cart screen state: a string resource id for the search hint.
 */
package com.zalrelio.marketplace.cart.viewmodel

import androidx.annotation.StringRes

data class CartState(
    @StringRes val searchHint: Int
)
