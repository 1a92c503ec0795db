/*
 * Builds Suggestion objects from the suggestion API response, from a list of stored terms, or from
 * one term.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.marketplace.network.dto.SuggestionType
import com.zalrelio.marketplace.search.network.SearchSuggestionListResponse

object SuggestionDtoMapper {

    fun toDomain(response: SearchSuggestionListResponse?): List<Suggestion> {
        return response?.suggestions?.map {
            Suggestion(
                title = it.title,
                type = when (it.type) {
                    "TERM" -> SuggestionType.TERM
                    "CATEGORY" -> SuggestionType.CATEGORY
                    else -> SuggestionType.CATEGORY
                },
                value = it.value
            )
        } ?: emptyList()
    }

    fun toDomain(terms: List<String>): List<Suggestion> {
        return terms.map { toDomain(it) }
    }

    /**
     * Title and value both hold the raw term.
     */
    fun toDomain(term: String): Suggestion {
        return Suggestion(title = term, type = SuggestionType.TERM, value = term)
    }
}
