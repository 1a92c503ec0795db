/*
 * Top-level cart reply: the JSON array offers fills items, next to a summary.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class CartResponse(
    @SerializedName("offers")
    val items: List<CartItem>,
    val summary: Summary,
)
