/*
 * Exposes trending search terms to observers as a StateFlow of suggestions.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.network.dto.Suggestion
import kotlinx.coroutines.flow.StateFlow

interface TrendingSearchTermsRepository {

    val trendingTerms: StateFlow<List<Suggestion>>

}
