/*
 * Wishlist page: reads the JSON "offers" array into items, alongside a total.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class WishlistResponse(
    @SerializedName("offers")
    val items: List<WishlistItem>,
    val total: Int
)
