/*
 * Holds one product inside a recommendation response, read from JSON by Gson. Its variants, rating
 * and images travel with it, and adultImageContent and productDataSheet are the only properties
 * with default values.
 */
package com.zalrelio.marketplace.recommendation.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.Energy
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.ProductVariantGroup
import com.zalrelio.marketplace.network.dto.Rating

/**
 * Not every parameter has a default, so Gson cannot use a no-argument constructor. Missing keys
 * then keep JVM field defaults, false and null, instead of the declared defaults.
 */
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
