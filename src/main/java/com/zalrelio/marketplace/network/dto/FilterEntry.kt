/*
 * A filter option that pairs a required label with a required value.
 */
package com.zalrelio.marketplace.network.dto

data class FilterEntry(
    val label: String,
    val value: String
)
