/*
 * Hilt module in the singleton component that builds the product-detail use cases from
 * repositories bound elsewhere in the graph. Neither provider carries a scope annotation, so each
 * injection site gets a fresh use-case instance.
 */
package com.zalrelio.marketplace.product_detail.domain

import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ProductDetailDomainModule {

    @Provides
    fun provideSaveLastSeenUseCase(
        lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
        customerHistoryRepository: CustomerHistoryRepository
    ) = SaveLastSeenUseCase(lastSeenRecommendationsRepository, customerHistoryRepository)

    /**
     * Needs only the wishlist repository and, like the provider above, builds a new instance per
     * request.
     */
    @Provides
    fun provideGetProductWishlistUseCase(wishlistRepository: WishlistRepository) =
        GetIsInWishlistByOfferIdUseCase(wishlistRepository)
}
