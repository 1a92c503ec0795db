/*
 * Groups product data into a required default list and a legal list that may be null.
 */
package com.zalrelio.marketplace.network.dto

data class ProductAttributes(
    val default: List<ProductData>,
    val legal: List<ProductData>?
)
