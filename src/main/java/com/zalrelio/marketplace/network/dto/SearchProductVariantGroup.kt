/*
 * One variant group listed on a search product, holding a name and a title.
 */
package com.zalrelio.marketplace.network.dto

data class SearchProductVariantGroup(
    val name: String,
    val title: String
)
