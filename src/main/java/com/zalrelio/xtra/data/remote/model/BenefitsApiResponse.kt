/*
 * Gson-mapped benefits payload grouping partner and brand coupon sections with metadata and a
 * disclaimer; every field is nullable with a null default.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class BenefitsApiResponse(
    @SerializedName("partnerCoupons")
    val partnerCoupons: PartnerCouponSection? = null,
    @SerializedName("brandCoupons")
    val brandCoupons: BrandCouponSection? = null,
    @SerializedName("metadata")
    val metadata: XtraMetaDataResponse? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null
)
