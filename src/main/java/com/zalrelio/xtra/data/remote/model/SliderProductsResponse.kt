/*
 * Gson model for a slider response: a list of product coupons, plus an optional count of further
 * items, server metadata, start and end date strings, and a headline disclaimer.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class SliderProductsResponse(
    @SerializedName("coupons")
    val coupons: List<ProductItem>,
    @SerializedName("more")
    val more: Int = 0,
    @SerializedName("metadata")
    val metadata: XtraMetaDataResponse? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("headlineDisclaimer")
    val headlineDisclaimer: String? = null
)
