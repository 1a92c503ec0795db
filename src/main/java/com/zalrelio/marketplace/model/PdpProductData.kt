/*
 * Holds one product data entry as three non-null strings: title, name and values.
 */
package com.zalrelio.marketplace.model

data class PdpProductData(
    val title: String,
    val name: String,
    val values: String
)
