/*
 * The total count of other offers and their lowest price, read from the JSON key min_price.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.price.domain.Price

data class OtherOffersStats(
    val total: Int,
    @SerializedName("min_price")
    val minPrice: Price
)
