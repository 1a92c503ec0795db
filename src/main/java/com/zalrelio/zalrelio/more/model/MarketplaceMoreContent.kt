/*
 * Holds an optional link and heading, both defaulting to null.
 */
package com.zalrelio.zalrelio.more.model

internal data class MarketplaceMoreContent(
    val url: String? = null,
    val title: String? = null
)
