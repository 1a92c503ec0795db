/*
 * Returns the repository's last-seen recommendations property as is, reading it again on each
 * invocation.
 */
package com.zalrelio.marketplace.home.usecase

import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository

class GetLastSeenRecommendationsUseCase(
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository
) {
    operator fun invoke() = lastSeenRecommendationsRepository.lastSeenRecommendations
}
