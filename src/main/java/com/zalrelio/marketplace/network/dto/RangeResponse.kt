/*
 * Holds the min and max bounds of a range, both kept as strings.
 */
package com.zalrelio.marketplace.network.dto

data class RangeResponse(
    val max: String,
    val min: String,
)
