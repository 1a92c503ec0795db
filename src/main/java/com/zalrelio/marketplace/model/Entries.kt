/*
 * Pairs a display label with its value, as one option of a filter.
 */
package com.zalrelio.marketplace.model

data class Entries(
    val label: String,
    val value: String
)
