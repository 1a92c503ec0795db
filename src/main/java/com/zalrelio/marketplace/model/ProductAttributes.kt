package com.zalrelio.marketplace.model

/**
 * List of attributes
 * @param default Default attributes
 * @param legal Attributes which fulfill a legal requirement
 */
data class ProductAttributes(

    val default: List<ProductData>,
    val legal: List<ProductData>?,
)
