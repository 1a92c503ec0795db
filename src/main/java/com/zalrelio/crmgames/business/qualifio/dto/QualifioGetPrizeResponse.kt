/*
 * Gson-mapped prize response with mutable properties; CountryCode and PrizeAssignedOn use
 * capitalized JSON keys, unlike the others.
 */
package com.zalrelio.crmgames.business.qualifio.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.business.coupons.entity.gson.CouponResponseWrapper
import com.zalrelio.crm.business.coupons.entity.gson.PartnerCouponsResponseWrapper

/**
 * The three coupon wrappers default to null, so callers may omit them; bonus points and assignment
 * time have no default.
 */
data class QualifioGetPrizeResponse(
    @SerializedName("CountryCode")
    var countryCode: String,
    @SerializedName("PrizeAssignedOn")
    var prizeAssignedOn: String?,
    @SerializedName("bonusPoints")
    var bonusPoints: Int?,
    @SerializedName("storeCoupons")
    var storeCoupons: CouponResponseWrapper? = null,
    @SerializedName("partnerCoupons")
    var partnerCoupons: PartnerCouponsResponseWrapper? = null,
    @SerializedName("marketplaceCoupons")
    var marketplaceCoupons: CouponResponseWrapper? = null
)
