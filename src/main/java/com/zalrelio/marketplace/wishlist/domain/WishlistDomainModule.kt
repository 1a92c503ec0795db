/*
 * Builds the wishlist use cases and the wishlist UI mapper by handing each method's parameters
 * straight to a constructor, keeping no state of its own. The add, remove, added-to-wishlist and
 * count use cases all wrap a repository, and add and remove also take analytics. The update use
 * case is built from finished add and remove instances, so those two must be provided first.
 * Nothing is cached, so every call returns a new object.
 */
package com.zalrelio.marketplace.wishlist.domain

import android.content.res.Resources
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.ProductImageMapper
import com.zalrelio.marketplace.common.product.StockWarningMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.wishlist.ui.WishlistMapper

class WishlistDomainModule {
    fun provideAddToWishlistUseCase(wishlistRepository: WishlistRepository, analytics: Analytics): AddToWishlistUseCase {
        return AddToWishlistUseCase(wishlistRepository, analytics)
    }

    fun provideRemoveFromWishlistUseCase(wishlistRepository: WishlistRepository, analytics: Analytics): RemoveFromWishlistUseCase {
        return RemoveFromWishlistUseCase(wishlistRepository, analytics)
    }

    fun provideGetAddedToWishlistUseCase(wishlistRepository: WishlistRepository): GetAddedToWishlistUseCase {
        return GetAddedToWishlistUseCase(wishlistRepository)
    }

    /**
     * Takes the add and remove use cases instead of a repository, so it uses whatever repository
     * and analytics those two were built with.
     */
    fun provideUpdateWishlistUseCase(addToWishlistUseCase: AddToWishlistUseCase, removeFromWishlistUseCase: RemoveFromWishlistUseCase): UpdateWishlistUseCase {
        return UpdateWishlistUseCase(addToWishlistUseCase, removeFromWishlistUseCase)
    }

    fun provideGetWishlistCountUseCase(wishlistRepository: WishlistRepository): GetWishlistCountUseCase {
        return GetWishlistCountUseCase(wishlistRepository)
    }

    fun provideWishlistMapper(
        resources: Resources,
        priceMapper: PriceMapper,
        stockWarningMapper: StockWarningMapper,
        energyMapper: EnergyMapper,
        fbkTypeMapper: FbkResponseMapper,
        categoryMapper: CategoryMapper,
        productImageMapper: ProductImageMapper,
        deliveryResponseMapper: DeliveryResponseMapper
    ): WishlistMapper {
        // Resources and the seven mappers are passed on unchanged.
        return WishlistMapper(
            resources,
            priceMapper,
            stockWarningMapper,
            energyMapper,
            fbkTypeMapper,
            categoryMapper,
            productImageMapper,
            deliveryResponseMapper
        )
    }
}
