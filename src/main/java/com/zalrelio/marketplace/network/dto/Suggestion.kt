/*
 * Holds one suggestion: an editable display title, its kind and its value.
 */
package com.zalrelio.marketplace.network.dto

data class Suggestion(
    var title: String,
    val type: SuggestionType,
    val value: String,
)
