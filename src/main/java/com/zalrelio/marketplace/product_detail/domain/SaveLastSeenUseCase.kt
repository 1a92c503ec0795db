/*
 * Records a product-detail view in two separate stores: the offer id goes to last-seen
 * recommendations, and the category id becomes a PdpViewed customer-history event.
 */
package com.zalrelio.marketplace.product_detail.domain

import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository

class SaveLastSeenUseCase(
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val customerHistoryRepository: CustomerHistoryRepository
) {
    /**
     * Each argument is handled on its own: a null offerId skips only the recommendation write, a
     * null lastCategoryId skips only the history event, and both null does nothing.
     */
    operator fun invoke(offerId: String?, lastCategoryId: Int?) {
        offerId?.let { lastSeenRecommendationsRepository.put(offerId) }
        lastCategoryId?.let {
            customerHistoryRepository.put(
                CustomerHistoryEvent.PdpViewed(lastCategoryId)
            )
        }
    }
}
