/*
 * Pairs display text with an optional link, which may be null.
 */
package com.zalrelio.marketplace.model

data class AttributeValue(
    val link: String?,
    val text: String
)
