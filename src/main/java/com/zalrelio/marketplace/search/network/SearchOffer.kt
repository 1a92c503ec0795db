/*
 * Holds one offer in a search response, filled by Gson. Snake_case keys are mapped through
 * SerializedName, and each nullable field allows that value to be missing.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.BasePrice
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.network.dto.Shipping

data class SearchOffer(
    val badge: String?,
    @SerializedName("base_prices")
    val basePrices: List<BasePrice>?,
    val condition: Condition,
    val discount: Int?,
    val id: String,
    val price: Money,
    @SerializedName("reference_price")
    val referencePrice: Money?,
    val shipping: Shipping,
)
