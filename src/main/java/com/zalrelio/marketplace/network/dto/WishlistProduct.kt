/*
 * Gson model of a wishlist product, with snake_case JSON keys mapped through SerializedName.
 * Images, energy, brand, categories and the datasheet are nullable.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class WishlistProduct(
    val id: String,
    val name: String,
    val images: ImageList?,
    @SerializedName("adult_image_content")
    val adultImageContent: Boolean = false,
    val energy: List<Energy>?,
    @SerializedName("product_datasheet")
    val productDataSheet: ImageList? = null,
    val brand: Brand?,
    val categories: List<Category>?,
    val rating: Rating
)
