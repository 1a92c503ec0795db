/*
 * Gson model of a batch of coupon products together with a more count.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class MoreProductsResponse(
    @SerializedName("coupons") val coupons: List<ProductItem>,
    @SerializedName("more") val more: Int = 0
)
