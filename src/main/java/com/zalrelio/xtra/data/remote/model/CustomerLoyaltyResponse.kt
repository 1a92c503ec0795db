/*
 * Gson model carrying the loyalty point total and an optional last-update time.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class CustomerLoyaltyResponse(
    @SerializedName("loyaltyPoints") val points: Int,
    @SerializedName("lastUpdated") val lastUpdated: Long? = null
)
