/*
 * Gson-mapped prize listed in a daily surprise definition, dated to one day, whose reward may be
 * points, a coupon or a partner coupon, with a status that isOpened checks.
 */
package com.zalrelio.crmgames.business.dailysurprises.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.coupon.CouponResponse
import com.zalrelio.crm.model.coupon.PartnerCoupon

data class Prize(
    @SerializedName("prizeId") val prizeId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("prizeType") val prizeType: String?,
    @SerializedName("couponCategory") val couponCategory: Int?,
    @SerializedName("points") val points: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("date") val date: String,
    @SerializedName("coupon") val coupon: CouponResponse?,
    @SerializedName("partnerCoupon") val partnerCoupon: PartnerCoupon?
) {
    /** Whether the customer has opened this day's box (the back end's status "Opened"). */
    fun isOpened(): Boolean = status == "Opened"
}
