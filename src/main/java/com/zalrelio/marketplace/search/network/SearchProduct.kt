/*
 * Holds one product in a search response, filled by Gson, with snake_case keys renamed through
 * SerializedName. Variants nest SearchProductVariantGroup entries.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.Energy
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.Rating

/**
 * Only productDataSheet has a default, so Kotlin callers may leave it out but must pass every
 * other field.
 */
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
    val variants: List<SearchProductVariantGroup>?,
    val categories: List<Category>?,
)
