/*
 * Re-emits recommendation state with each item's isOnWishlist flag recomputed from the wishlist
 * IDs. The flag changes whenever the recommendations or the wishlist emit. combine emits nothing
 * until both flows have emitted once. distinctUntilChanged drops results equal to the previous
 * one, for example when a wishlist change touches no listed offer.
 */
package com.zalrelio.marketplace.recommendation.usecase

import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CombineRecommendationsWithWishlistUseCase(
    private val wishlistRepository: WishlistRepository,
) {
    operator fun invoke(
        recommendationState: Flow<RepositoryState<Recommendation>>
    ): Flow<RepositoryState<Recommendation>> =
        combine(
            recommendationState, wishlistRepository.getWishlistIds()
        ) { recommendations, wishlistedIds ->
            recommendations.mapContent { recommendation ->
                recommendation.copy(
                    items = recommendation.items.map { item ->
                        item.copy(
                            isOnWishlist = wishlistedIds.contains(item.offer?.id)
                        )
                    }
                )
            }
        }.distinctUntilChanged()
}
