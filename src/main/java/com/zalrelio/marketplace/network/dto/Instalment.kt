/*
 * An instalment offer naming its provider and its monthly cost, read from the JSON key
 * monthly_costs.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.price.domain.Price

data class Instalment(
    @SerializedName("monthly_costs")
    val monthlyCosts: Price,
    val provider: String
)
