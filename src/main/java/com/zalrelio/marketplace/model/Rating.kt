/*
 * Maps the JSON keys avg and cnt to rating and numRatings.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("avg")
    val rating: Float,
    @SerializedName("cnt")
    val numRatings: Int
)
