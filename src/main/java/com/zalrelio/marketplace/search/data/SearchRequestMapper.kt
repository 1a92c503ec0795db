/*
 * Turns a trending-terms response into TERM suggestions whose title and value are both the search
 * term.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.marketplace.network.dto.SuggestionType
import com.zalrelio.marketplace.search.network.SearchTrendyTermsResponse

object SearchRequestMapper {

    fun toSuggestions(response: SearchTrendyTermsResponse?): List<Suggestion> {

        // A null response or a null term list yields an empty list rather than null.
        return response?.searchTerms?.map {
            Suggestion(
                title = it.searchTerm,
                type = SuggestionType.TERM,
                value = it.searchTerm
            )
        } ?: emptyList()
    }
}
