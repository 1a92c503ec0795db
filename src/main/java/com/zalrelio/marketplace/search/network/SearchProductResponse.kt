/*
 * Describes one product in a search hit as Gson reads it from JSON. @SerializedName supplies the
 * snake_case keys where they differ from the Kotlin names.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.Energy
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.Rating

internal data class SearchProductResponse(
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
    val categories: List<Category>?
)
