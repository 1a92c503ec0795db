/*
 * Gson fills this coupon group from JSON keys "coupons" and "order".
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class CouponSection(
    @SerializedName("coupons")
    val coupons: List<CouponItem>,

    @SerializedName("order")
    val order: Int
)
