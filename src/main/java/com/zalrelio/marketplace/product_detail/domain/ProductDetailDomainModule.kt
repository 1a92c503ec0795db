package com.zalrelio.marketplace.product_detail.domain

import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository

class ProductDetailDomainModule {

    /**
     * Returns a new use case on every call; both repositories are passed through as given.
     */
    fun provideSaveLastSeenUseCase(
        lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
        customerHistoryRepository: CustomerHistoryRepository
    ) = SaveLastSeenUseCase(lastSeenRecommendationsRepository, customerHistoryRepository)
}
