/*
 * Holds a product with its optional offer, brand, images, rating and variants as parsed from JSON
 * by Gson, with @SerializedName mapping snake_case keys to camelCase properties.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * Gson may skip Kotlin defaults and null checks, so missing non-null fields such as description
 * can still arrive null.
 */
data class ProductWithOfferResponse(
    @SerializedName("adult_image_content")
    val adultImageContent: Boolean = false,

    @SerializedName("adult_restriction")
    val adultRestriction: Boolean = false,

    val attributes: ProductAttributes,
    val brand: Brand? = null,
    val category: Category? = null,
    val description: String,
    val energy: List<Energy>? = null,
    val id: String,
    val images: Image,
    val name: String,
    val instalment: List<Instalment>?,
    val title: String? = null,
    val rating: Rating,
    val offer: Offer? = null,
    val packaging: String? = null,

    @SerializedName("product_datasheet")
    val productDataSheet: ImageHashList? = null,

    val variants: List<ProductVariantGroup>,

    @SerializedName("release_date")
    val releaseDate: String? = null
)
