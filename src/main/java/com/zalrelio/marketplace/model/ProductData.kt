package com.zalrelio.marketplace.model

/**
 * A single product attribute
 * @param title Displayed title
 * @param name Name of the attribute
 * @param values Values of the attribute
 */
data class ProductData(
    val title: String,
    val name: String,
    val values: List<AttributeValue>,
)
