/*
 * Reads the recommender-link A/B key from remote config on each call.
 */
package com.zalrelio.marketplace.recommendation.usecase

import com.zalrelio.marketplace.remote_config.domain.AbKey
import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository

/**
 * As a () -> Boolean, it can be passed wherever a plain boolean supplier is expected.
 */
internal class GetRecommendationLinkUseCase(private val remoteConfigRepository: RemoteConfigRepository) : () -> Boolean {
    override fun invoke(): Boolean {
        return remoteConfigRepository.getAbKeyResult(AbKey.RECOMMENDER_LINK)
    }
}
