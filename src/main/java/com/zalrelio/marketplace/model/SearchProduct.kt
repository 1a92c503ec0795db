/*
 * The product half of a search hit as parsed by Gson; the JSON key adult_image_content fills
 * adultImage.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class SearchProduct(
    @SerializedName("adult_image_content")
    val adultImage: Boolean,
    val brand: Brand?,
    val energy: List<Energy>?,
    val id: String,
    val images: Image?,
    val name: String,
    val packaging: String?,
    val rating: Rating?,
    val variants: List<SearchProductVariantGroup>
)
