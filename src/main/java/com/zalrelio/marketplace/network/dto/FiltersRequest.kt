/*
 * Request body pairing one filter key with its chosen values.
 */
package com.zalrelio.marketplace.network.dto

data class FiltersRequest(
    val key: String,
    val values: List<String>
)
