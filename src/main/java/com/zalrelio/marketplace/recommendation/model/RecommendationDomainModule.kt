/*
 * Builds the recommendation use cases and the recommendation UI mapper, passing each provider's
 * arguments straight to a constructor. The providers keep no state and cache nothing, so every
 * call returns a new object. The only required order comes from the wishlist-combining use case,
 * which has to be built before the product-recommendations getter that takes it as an argument.
 * The fetch and get providers take the same two repositories, recommendations and sponsored
 * recommenders.
 */
package com.zalrelio.marketplace.recommendation.model

import android.content.res.Resources
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.recommendation.data.RecommendationsRepository
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper
import com.zalrelio.marketplace.recommendation.usecase.CombineRecommendationsWithWishlistUseCase
import com.zalrelio.marketplace.recommendation.usecase.FetchProductRecommendationsUseCase
import com.zalrelio.marketplace.recommendation.usecase.GetProductRecommendationsUseCase
import com.zalrelio.marketplace.recommendation.usecase.GetRecommendationLinkUseCase
import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository

class RecommendationDomainModule {
    fun provideCombineRecommendationsWithWishlistUseCase(
        wishlistRepository: WishlistRepository
    ) = CombineRecommendationsWithWishlistUseCase(wishlistRepository)

    fun provideFetchProductRecommendationsUseCase(
        recommendationsRepository: RecommendationsRepository,
        sponsoredRecommendersRepository: SponsoredRecommendersRepository
    ) = FetchProductRecommendationsUseCase(
        recommendationsRepository,
        sponsoredRecommendersRepository
    )

    /**
     * Differs from the fetch provider only in also needing the wishlist-combining use case from
     * the provider above.
     */
    fun provideGetProductRecommendationsUseCase(
        recommendationsRepository: RecommendationsRepository,
        sponsoredRecommendersRepository: SponsoredRecommendersRepository,
        combineRecommendationsWithWishlistUseCase: CombineRecommendationsWithWishlistUseCase
    ) = GetProductRecommendationsUseCase(
        recommendationsRepository,
        sponsoredRecommendersRepository,
        combineRecommendationsWithWishlistUseCase
    )

    /**
     * The link use case depends only on remote configuration and on no recommendation repository.
     */
    fun provideGetRecommendationLinkUseCase(
        remoteConfigRepository: RemoteConfigRepository
    ) = GetRecommendationLinkUseCase(remoteConfigRepository)

    /**
     * Android Resources is handed to the mapper unchanged, so the mapper works from the app's
     * current resources.
     */
    fun provideRecommendationUiMapper(
        priceMapper: PriceMapper,
        resources: Resources
    ) = RecommendationUiMapper(priceMapper, resources)
}
