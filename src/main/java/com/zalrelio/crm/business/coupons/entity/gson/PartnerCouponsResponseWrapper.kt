/*
 * Gson wrapper for the partner coupons list, left null when the response has no coupons key.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.coupon.PartnerCoupon

data class PartnerCouponsResponseWrapper(
        @SerializedName("coupons")
        val coupons: List<PartnerCoupon>? = null
)
