/*
 * Gson model of a product section, pairing its product items with an order value.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class ProductSection(
    @SerializedName("coupons")
    val coupons: List<ProductItem>,
    @SerializedName("order")
    val order: Int
)
