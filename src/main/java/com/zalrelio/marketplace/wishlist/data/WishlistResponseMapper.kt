/*
 * Converts a network wishlist response into the domain Wishlist. It keeps the total, maps each
 * item's offer through OfferResponseMapper and passes the product through unchanged.
 */
package com.zalrelio.marketplace.wishlist.data

import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.wishlist.domain.Wishlist
import com.zalrelio.marketplace.wishlist.domain.WishlistItem
import com.zalrelio.marketplace.wishlist.network.WishlistItemResponse
import com.zalrelio.marketplace.wishlist.network.WishlistResponse

class WishlistResponseMapper(
    private val offerResponseMapper: OfferResponseMapper
) {

    /**
     * Items keep the order of the response.
     */
    fun toWishlist(wishlistResponse: WishlistResponse) = Wishlist(
        items = wishlistResponse.items.map(::toWishListItem),
        total = wishlistResponse.total
    )

    private fun toWishListItem(wishlistItemResponse: WishlistItemResponse) = WishlistItem(
        offer = offerResponseMapper.toOffer(wishlistItemResponse.offer),
        product = wishlistItemResponse.product,
    )
}
