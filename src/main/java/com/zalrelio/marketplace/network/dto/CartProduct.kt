/*
 * Carries the product details for a cart entry, with snake_case JSON keys mapped to fields through
 * SerializedName.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class CartProduct(
    val id: String,
    val name: String,
    val images: ImageList,
    @SerializedName("adult_image_content")
    val adultImageContent: Boolean,
    @SerializedName("product_datasheet")
    val productDataSheet: ImageList? = null,
    val energy: List<Energy>?,
    val brand: Brand?,
    val categories: List<Category>,
    val rating: Rating?,
    val variants: List<ProductVariantGroup>?,
)
