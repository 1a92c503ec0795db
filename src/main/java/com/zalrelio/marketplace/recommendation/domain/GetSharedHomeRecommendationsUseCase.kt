/*
 * Delegates the home recommendations to the bestseller use case without mapping, filtering or
 * caching.
 */
package com.zalrelio.marketplace.recommendation.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.marketplace.recommendation.ui.RecommendationGroupState
import kotlinx.coroutines.flow.Flow

/**
 * Returns the shared home recommendations, currently the bestseller products.
 */
@StabilityInferred(parameters = 0)
class GetSharedHomeRecommendationsUseCase(
    private val getBestsellerProducts: GetBestsellerProductsUseCase,
) {

    /**
     * Each call invokes the bestseller use case again, so any sharing depends on that use case.
     */
    operator fun invoke(): Flow<RecommendationGroupState> {
        return getBestsellerProducts()
    }
}
