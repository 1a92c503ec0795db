/*
 * Pairs a rating value with a percentage figure, both held as integers.
 */
package com.zalrelio.marketplace.network.dto

data class ReviewSummary(
    val percentage: Int,
    val rating: Int
)
