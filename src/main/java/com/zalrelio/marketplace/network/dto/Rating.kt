/*
 * Gson maps JSON key avg to rating and cnt to numRatings.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("avg") val rating: Float,
    @SerializedName("cnt") val numRatings: Int
)
