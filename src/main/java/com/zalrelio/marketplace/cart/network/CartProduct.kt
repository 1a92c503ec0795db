/*
 * Gson-bound shape of a product inside a cart item; the SerializedName annotations map the two
 * snake_case JSON keys onto their camelCase properties.
 */
package com.zalrelio.marketplace.cart.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.Energy
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.ProductVariantGroup
import com.zalrelio.marketplace.network.dto.Rating

/**
 * Gson can build this class without running its constructor, so for a missing key the
 * productDataSheet default may not apply and non-null fields such as categories may still end up
 * null.
 */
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
    val variants: List<ProductVariantGroup>?
)
