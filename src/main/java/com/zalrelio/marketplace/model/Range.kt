/*
 * Holds a maximum and minimum bound, both kept as strings.
 */
package com.zalrelio.marketplace.model

data class Range(
    val max: String,
    val min: String
)
