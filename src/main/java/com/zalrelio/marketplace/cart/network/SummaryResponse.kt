/*
 * Gson shape of the cart's price summary; sub_total maps to subTotal, and commission may be null.
 */
package com.zalrelio.marketplace.cart.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.price.domain.Price

data class SummaryResponse(
    val shipping: Price,
    val taxes: Price,
    val total: Price,
    @SerializedName("sub_total")
    val subTotal: Price,
    val commission: Price?
)
