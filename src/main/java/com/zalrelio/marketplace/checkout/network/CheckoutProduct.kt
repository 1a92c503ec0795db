/*
 * Models a product inside a checkout payload that Gson fills from JSON. @SerializedName maps the
 * snake_case keys for the adult-content flag and the datasheet, and every other property binds by
 * its own name.
 */
package com.zalrelio.marketplace.checkout.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.Energy
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.ProductVariantGroup
import com.zalrelio.marketplace.network.dto.Rating

/**
 * Only the datasheet has a default, so Kotlin callers may leave it out.
 */
data class CheckoutProduct(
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
