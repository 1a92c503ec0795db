/*
 * Gson model of one partner coupon section, holding its coupon items and an order value.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class PartnerCouponSection(
    @SerializedName("coupons")
    val coupons: List<PartnerCouponItem>,
    @SerializedName("order")
    val order: Int
)
