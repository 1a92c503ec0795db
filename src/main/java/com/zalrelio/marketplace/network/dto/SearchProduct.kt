/*
 * Holds one product from a search response. Its SerializedName annotations map snake_case JSON
 * keys, such as adult_image_content and product_datasheet, onto the property names, and most
 * nested parts may be null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class SearchProduct(
    @SerializedName("adult_image_content")
    val adultImage: Boolean,
    val brand: Brand?,
    val energy: List<Energy>?,
    @SerializedName("product_datasheet")
    val productDataSheet: ImageList? = null,
    val id: String,
    val images: ImageList?,
    val name: String,
    val packaging: String?,
    val rating: Rating?,
    val variants: List<SearchProductVariantGroup>?
)
