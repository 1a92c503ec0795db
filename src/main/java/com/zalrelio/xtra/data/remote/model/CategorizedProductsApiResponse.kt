/*
 * Gson model for categorized products, with a nullable category list and headline disclaimer that
 * have no defaults, plus disclaimer and metadata defaulting to null.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class CategorizedProductsApiResponse(
    @SerializedName("productCategories")
    val productCategories: List<ProductCategoryItem>?,
    @SerializedName("headlineDisclaimer")
    val headlineDisclaimer: String?,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("metadata")
    val metadata: XtraMetaDataResponse? = null
)
