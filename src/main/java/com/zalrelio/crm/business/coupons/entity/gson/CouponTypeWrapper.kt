/*
 * Groups the store, partner and marketplace coupon sections of one response. Each section is
 * nullable, so any of them can be absent on its own.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

data class CouponTypeWrapper(
    @SerializedName("storeCoupons")
    val storeCoupons: CouponResponseWrapper? = null,
    @SerializedName("partnerCoupons")
    val partnerCoupons: PartnerCouponsResponseWrapper? = null,
    @SerializedName("marketplaceCoupons")
    val marketplaceCoupons: CouponResponseWrapper? = null,
)
