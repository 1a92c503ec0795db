/*
 * Immutable value holding a numeric price range and two date strings.
 */
package com.zalrelio.contentpartnership.ui.data

data class DisneySubscriptionSubtitleData(
    val minPrice: Double,
    val maxPrice: Double,
    val dateFrom: String,
    val dateUntil: String
)
