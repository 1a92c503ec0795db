/*
 * Holds one product as Gson reads it from JSON. @SerializedName maps the snake_case keys onto
 * camelCase fields, and ProductResponseMapper turns the result into the domain Product.
 */
package com.zalrelio.marketplace.common.product.data

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.energylabel.data.EnergyLabelResponse
import com.zalrelio.marketplace.common.energylabel.data.TireLabelResponse
import com.zalrelio.marketplace.network.dto.BrandResponse
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.ProductVariantGroup
import com.zalrelio.marketplace.network.dto.Rating

/**
 * Nullable fields are keys the payload may omit. The mapper swaps null categories and variants for
 * empty lists and merges energy, tireLabel and productDataSheet into energy labels.
 */
data class ProductResponse(
    val id: String,
    val name: String,
    val images: ImageList,
    @SerializedName("adult_image_content") val adultImageContent: Boolean,
    @SerializedName("product_datasheet") val productDataSheet: ImageList? = null,
    val energy: List<EnergyLabelResponse>?,
    val brand: BrandResponse?,
    val categories: List<Category>? = null,
    val rating: Rating?,
    val variants: List<ProductVariantGroup>?,
    val packaging: String?,
    @SerializedName("tire_information") val tireLabel: TireLabelResponse?
)
