/*
 * Gson-mapped reward from a daily surprise, holding a coupon, partner coupon and bonus points;
 * JSON "bonusPoints" is read into points.
 */
package com.zalrelio.crmgames.business.dailysurprises.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.coupon.CouponResponse
import com.zalrelio.crm.model.coupon.PartnerCoupon

data class DailySurpriseResponse(
    @SerializedName("coupon") val coupon: CouponResponse?,
    @SerializedName("partnerCoupon") val partnerCoupon: PartnerCoupon?,
    @SerializedName("bonusPoints") val points: Int?
)
