/*
 * Describes one variant; the JSON flag "match" lands in isSelected, and image may be null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class ProductVariant(
    val available: Boolean,
    @SerializedName("id_product")
    val productId: String,
    @SerializedName("match")
    val isSelected: Boolean,
    val image: ImageList?,
    val title: String,
)
