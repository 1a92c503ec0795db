package com.zalrelio.marketplace.network.dto

/**
 * A single product attribute as the product endpoint sends it: its title, name and values.
 */
data class ProductData(
    val title: String,
    val name: String,
    val values: List<AttributeValue>,
)
