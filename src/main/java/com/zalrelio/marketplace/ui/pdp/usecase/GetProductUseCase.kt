/*
 * Builds the product page's stream of product state by combining the repository's product with the
 * wishlist ids, so the product is flagged as wishlisted when its offer id is among them. Each
 * product with content is also stored as last seen and, when it has a category, logged as a page
 * view in customer history.
 */
package com.zalrelio.marketplace.ui.pdp.usecase

import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.model.ProductDetails
import com.zalrelio.marketplace.model.ProductDetailsRepository
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import com.zalrelio.util.flow.onContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.k

class GetProductUseCase(
    private val productDetailsRepository: ProductDetailsRepository,
    private val wishlistRepository: WishlistRepository,
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val customerHistoryRepository: CustomerHistoryRepository,
) : () -> Flow<RepositoryState<ProductDetails>> {

    /**
     * Implementing the function type lets callers invoke the use case like a lambda; each call
     * builds a new combined flow from the two sources.
     */
    override operator fun invoke(): Flow<RepositoryState<ProductDetails>> {
        val productFlow = productDetailsRepository.getProduct()
        val wishlistFlow = wishlistRepository.wishlistIds
        return k.q(combine(productFlow, wishlistFlow) { product, wishlistIds ->
            product.mapContent { productDetails ->
                val isOnWishlist = wishlistIds.contains(productDetails.offerId)
                // Only the raw isOnWishlist flag changes. For example, offerId "A" with wishlist
                // ids {"A", "B"} gives true, and with no ids gives false.
                productDetails.copy(raw = productDetails.raw.copy(isOnWishlist = isOnWishlist))
            }
        }.onContent { productDetails  ->
            lastSeenRecommendationsRepository.put(productDetails.offerId)
            // These writes come after combine, so they run again whenever either source emits, and
            // a wishlist change stores the same offer once more. A null lastCategoryId skips the
            // history event.
            productDetails.lastCategoryId?.let { id ->
                customerHistoryRepository.put(CustomerHistoryEvent.PdpViewed(id.toInt()))
            }
        })
    }
}
