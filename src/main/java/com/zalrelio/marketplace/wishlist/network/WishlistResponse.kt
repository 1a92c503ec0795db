/*
 * Gson model of the wishlist reply, with JSON "offers" read into items.
 */
package com.zalrelio.marketplace.wishlist.network

import com.google.gson.annotations.SerializedName

data class WishlistResponse(
    @SerializedName("offers") val items: List<WishlistItemResponse>,
    val total: Int
)
