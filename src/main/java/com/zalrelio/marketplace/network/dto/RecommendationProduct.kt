/*
 * Models a recommended product decoded from JSON by Gson, with images, rating, packaging and
 * variant groups.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class RecommendationProduct(
    val id: String,
    val name: String,
    val images: ImageList,
    @SerializedName("adult_image_content") val adultImageContent: Boolean = false,
    val energy: List<Energy>?,
    @SerializedName("product_datasheet") val productDataSheet: ImageList? = null,
    val brand: Brand?,
    val categories: List<Category>?,
    val rating: Rating,
    val packaging: String,
    val variants: List<ProductVariantGroup>
)
