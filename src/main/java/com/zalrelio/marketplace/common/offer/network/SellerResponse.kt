/*
 * Identifies an offer's seller; the JSON key is_direct_seller fills isDirectSeller.
 */
package com.zalrelio.marketplace.common.offer.network

import com.google.gson.annotations.SerializedName

data class SellerResponse(
    val id: String,
    val name: String,
    @SerializedName("is_direct_seller") val isDirectSeller: Boolean
)
