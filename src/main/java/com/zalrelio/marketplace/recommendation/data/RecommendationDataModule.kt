/*
 * Builds the recommendation data layer by hand. The fetcher wraps the marketplace API, and the
 * repository is made from that fetcher plus a mapper and returned as its interface.
 */
package com.zalrelio.marketplace.recommendation.data

import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.recommendation.network.RecommendationsFetcher

class RecommendationDataModule {
    fun provideRecommendationsFetcher(marketplaceApi: MarketplaceApi): RecommendationsFetcher{
        return RecommendationsFetcher(marketplaceApi)
    }

    fun provideRecommendationsRepository(
        recommendationsFetcher: RecommendationsFetcher,
        recommendationMapper: RecommendationMapper,
    ): RecommendationsRepository{
        return RecommendationsRepositoryImpl(recommendationsFetcher, recommendationMapper)
    }

}
