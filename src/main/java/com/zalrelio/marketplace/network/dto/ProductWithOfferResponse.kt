/*
 * Models one product together with its offer as parsed from JSON by Gson; @SerializedName maps
 * snake_case keys like adult_restriction and product_datasheet onto camelCase properties, while
 * other properties match their keys by name.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.offer.network.OfferResponse

/**
 * Nullable properties may be missing or null in the payload; reviews is the only var, so it can be
 * reassigned after parsing.
 */
data class ProductWithOfferResponse(
    @SerializedName("adult_image_content")
    val adultImageContent: Boolean = false,
    @SerializedName("adult_restriction")
    val adultRestriction: Boolean = false,
    val attributes: ProductAttributes,
    val brand: Brand?,
    val categories: List<Category>,
    val description: String,
    val energy: List<Energy>?,
    val id: String,
    val images: ImageList,
    val name: String,
    val instalment: List<Instalment>?,
    val title: String?,
    val rating: Rating,
    val offer: OfferResponse?,
    @SerializedName("other_offers_stats")
    val otherOffersStatsResponse: OtherOffersStatsResponse?,
    val packaging: String?,
    @SerializedName("product_datasheet")
    val productDataSheet: ImageList?,
    val variants: List<ProductVariantGroup>?,
    @SerializedName("release_date")
    val releaseDate: String?,
    var reviews: ProductReviewsResponse?,
    @SerializedName("frontend_url")
    val frontendUrl: String?,
    val isOnWishlist: Boolean = false
)
