/*
 * Gson model of a wishlisted product, in which images, energy, brand and categories are nullable.
 */
package com.zalrelio.marketplace.wishlist.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.Energy
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.Rating

data class WishlistProductResponse(
    val id: String,
    val name: String,
    val images: ImageList?,
    @SerializedName("adult_image_content") val adultImageContent: Boolean = false,
    val energy: List<Energy>?,
    @SerializedName("product_datasheet") val productDataSheet: ImageList? = null,
    val brand: Brand?,
    val categories: List<Category>?,
    val rating: Rating,
)
