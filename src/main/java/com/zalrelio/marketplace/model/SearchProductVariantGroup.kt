/*
 * One variant group of a product; its title feeds the more-variants text.
 */
package com.zalrelio.marketplace.model

data class SearchProductVariantGroup(
    val name: String,
    val title: String
)
