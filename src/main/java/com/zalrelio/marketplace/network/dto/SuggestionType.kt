/*
 * Tells whether a suggestion is a search term or a category.
 */
package com.zalrelio.marketplace.network.dto

enum class SuggestionType {
    TERM,
    CATEGORY,
}
