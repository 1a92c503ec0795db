/*
 * Gson model holding a list of brand coupons and an integer order value.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class BrandCouponSection(
    @SerializedName("coupons")
    val coupons: List<BrandCouponItem>,
    @SerializedName("order")
    val order: Int
)
