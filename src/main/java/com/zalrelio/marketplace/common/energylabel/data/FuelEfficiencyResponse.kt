/*
 * Holds a tyre's fuel efficiency class value and its display color.
 */
package com.zalrelio.marketplace.common.energylabel.data

data class FuelEfficiencyResponse(
    val value: String,
    val color: String,
)
