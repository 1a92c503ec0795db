/*
 * Gson maps the JSON keys coupon, partnerCoupon and bonusPoints onto three nullable fields, so any
 * may be absent; bonusPoints lands in points.
 */
package com.zalrelio.le.couponunlock.data.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.coupon.CouponResponse
import com.zalrelio.crm.model.coupon.PartnerCoupon

data class CouponUnlockResponse(
    @SerializedName("coupon")
    val coupon: CouponResponse?,
    @SerializedName("partnerCoupon")
    val partnerCoupon: PartnerCoupon?,
    @SerializedName("bonusPoints")
    val points: Int?
)
