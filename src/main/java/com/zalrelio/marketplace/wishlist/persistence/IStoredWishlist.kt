/*
 * Contract for a stored wishlist record: a user identifier and offer ids, bulk assignment from a
 * map, and export to a map.
 */
package com.zalrelio.marketplace.wishlist.persistence

import zalrelio.com.coachbasebinderapi.a_2

interface IStoredWishlist : a_2 {

    var userIdentifier: String?
    var wishlistOfferIds: List<String>?

    fun setAll(map: Map<String, Any>)

    fun toMap(): Map<String, Any>

    companion object {
        const val USER_IDENTIFIER = "user_identifier"
        const val WISHLIST_OFFER_IDS = "wishlist_offer_ids"
    }
}
