/*
 * Pairs the two string bounds, min and max, of an energy range.
 */
package com.zalrelio.marketplace.common.energylabel.domain

data class Range(
    val min: String,
    val max: String
)
