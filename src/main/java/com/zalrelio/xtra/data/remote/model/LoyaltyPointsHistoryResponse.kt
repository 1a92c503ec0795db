/*
 * Gson wrapper that pairs the list of loyalty history entries with an optional savings string, and
 * @Keep protects it from shrinking.
 */
package com.zalrelio.xtra.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyPointsHistoryResponse(
    @SerializedName("loyaltyHistory") val loyaltyHistory: List<LoyaltyHistoryResponse>,
    @SerializedName("loyaltySavings") val loyaltySavings: String?
)
