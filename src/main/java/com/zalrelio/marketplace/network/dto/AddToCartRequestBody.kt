/*
 * Add-to-cart body: offerId is sent as JSON key id, and amount keeps its own name.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class AddToCartRequestBody(
    @SerializedName("id")
    val offerId: String,
    val amount: Int
)
