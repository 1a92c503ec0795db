/*
 * Returns the remote config's Boolean result for the RECOMMENDER_MORE_LINK A/B key, so the use
 * case can be called like a function.
 */
package com.zalrelio.marketplace.recommendation.usecase

import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository

class GetMoreRecommendationLinkUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
): () -> Boolean {
    override fun invoke(): Boolean {
        return remoteConfigRepository.getAbKeyResult(AbKey.RECOMMENDER_MORE_LINK)
    }
}
