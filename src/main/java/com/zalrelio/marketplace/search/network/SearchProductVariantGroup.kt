/*
 * One variant group of a search product, holding a name and a title.
 */
package com.zalrelio.marketplace.search.network

data class SearchProductVariantGroup(
    val name: String,
    val title: String
)
