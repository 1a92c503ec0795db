/*
 * Factory methods that build the wishlist fetcher, the response mapper and the repository from
 * their dependencies.
 */
package com.zalrelio.marketplace.wishlist.data

import com.zalrelio.common.account.AccountData
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import com.zalrelio.marketplace.wishlist.network.WishlistFetcher
import com.zalrelio.marketplace.wishlist.persistence.StoredWishlistEntity
import com.zalrelio.util.logging.RemoteLogger

class WishlistDataModule {

    fun provideWishlistFetcher(marketplaceApi: MarketplaceApi): WishlistFetcher =
        WishlistFetcher(marketplaceApi)

    /**
     * Each call returns a new repository with its own in-memory flows, and its storage is created
     * from STORED_WISHLIST_FILE_NAME.
     */
    fun provideWishlistRepository(
        wishlistFetcher: WishlistFetcher,
        accountData: AccountData,
        logger: RemoteLogger,
        wishlistResponseMapper: WishlistResponseMapper
    ): WishlistRepository =
        WishlistRepositoryImpl(
            wishlistFetcher = wishlistFetcher,
            accountData = accountData,
            storedWishlistEntity = StoredWishlistEntity.create(STORED_WISHLIST_FILE_NAME),
            logger = logger,
            wishlistResponseMapper = wishlistResponseMapper
        )

    /**
     * The return type is inferred as WishlistResponseMapper, which provideWishlistRepository takes
     * as input.
     */
    fun provideWishlistResponseMapper(
        offerResponseMapper: OfferResponseMapper
    ) = WishlistResponseMapper(offerResponseMapper)

    private companion object {
        // This name is passed to StoredWishlistEntity.create for the repository's saved offer ids
        // and owner.
        const val STORED_WISHLIST_FILE_NAME = "mp_wishlist"
    }
}
