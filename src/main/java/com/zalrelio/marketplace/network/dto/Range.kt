/*
 * Carries a min and max bound, both kept as strings, not numbers.
 */
package com.zalrelio.marketplace.network.dto

data class Range(
    val max: String,
    val min: String
)
