/*
 * Pairs a required display text with a link that may be null.
 */
package com.zalrelio.marketplace.network.dto

data class AttributeValue(
    val link: String?,
    val text: String
)
