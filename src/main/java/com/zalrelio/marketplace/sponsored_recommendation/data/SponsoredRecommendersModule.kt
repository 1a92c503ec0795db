/*
 * Wires the sponsored-recommendation data layer by hand. The fetcher is built from the API. It is
 * then passed, together with the recommendation mapper, into the repository implementation, which
 * callers receive only through its domain interface.
 */
package com.zalrelio.marketplace.sponsored_recommendation.data

import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.recommendation.data.RecommendationMapper
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository

class SponsoredRecommendersModule {
    fun provideSponsoredRecommendersFetcher(marketplaceApi: MarketplaceApi) =
        SponsoredRecommendersFetcher(marketplaceApi)

    fun provideSponsoredRecommendersRepository(
        recommendationMapper: RecommendationMapper,
        sponsoredRecommendersFetcher: SponsoredRecommendersFetcher
    ): SponsoredRecommendersRepository =
        SponsoredRecommendersRepositoryImpl(recommendationMapper, sponsoredRecommendersFetcher)
}
