/*
 * Gson model of a product reply: a required product section plus optional metadata and a start and
 * end date.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class ProductApiResponse(
    @SerializedName("products")
    val products: ProductSection,
    @SerializedName("metadata")
    val metadata: XtraMetaDataResponse? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null
)
