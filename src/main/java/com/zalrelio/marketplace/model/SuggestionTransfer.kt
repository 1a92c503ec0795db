/*
 * Holds one raw JSON suggestion until SuggestionResponse's deserializer converts it.
 */
package com.zalrelio.marketplace.model

internal class SuggestionTransfer(
    var title: String,
    val type: String,
    val value: String
)
