/*
 * Spin result read through Gson, giving the credits left and one field per prize kind: coupon,
 * partner coupon or loyalty points.
 */
package com.zalrelio.crmgames.business.restmodel

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.coupon.CouponResponse
import com.zalrelio.crm.model.coupon.PartnerCoupon

/**
 * Every property is nullable, and the JSON key wonLoyaltyPoints maps to wonPoints.
 */
data class SpinResponse(
        @SerializedName(value = "gameType") val gameType: String?,
        @SerializedName(value = "creditsLeft") val creditsLeft: Int?,
        @SerializedName(value = "wonCoupon") val wonCoupon: CouponResponse?,
        @SerializedName(value = "wonPartnerCoupon") val wonPartnerCoupon: PartnerCoupon?,
        @SerializedName(value = "wonLoyaltyPoints") val wonPoints: Int?
)
