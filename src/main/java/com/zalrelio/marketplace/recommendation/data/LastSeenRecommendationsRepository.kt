/*
 * Declares a repository that exposes last-seen recommendations as state and lets callers refresh,
 * add offer ids or clear them.
 */
package com.zalrelio.marketplace.recommendation.data

import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface LastSeenRecommendationsRepository {
	val lastSeenRecommendations: StateFlow<RepositoryState<Recommendation>>
	fun refresh(isLoggedIn: Boolean)
    fun put(offerId: String)
    fun clear()
}
