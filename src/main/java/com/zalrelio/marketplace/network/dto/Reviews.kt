package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents a user review for a product.
 */
data class Reviews(
    @SerializedName("created_at")
    val date: String,
    val id: String,
    @SerializedName("is_verified_purchase")
    val isVerified: Boolean,
    val rating: Int,
    val text: String,
    val title: String,
    val variants: List<Variants>,
    @SerializedName("original_storefront")
    val originalStorefront: String,
)
