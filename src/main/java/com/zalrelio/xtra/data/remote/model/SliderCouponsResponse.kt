/*
 * Gson model of slider coupons, with a more counter and optional metadata.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class SliderCouponsResponse(
    @SerializedName("coupons")
    val coupons: List<CouponItem>,
    @SerializedName("more")
    val more: Int = 0,
    @SerializedName("metadata")
    val metadata: XtraMetaDataResponse? = null
)
