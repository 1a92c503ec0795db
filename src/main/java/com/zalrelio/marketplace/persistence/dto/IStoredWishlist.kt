/*
 * Declares the contract for a map-backed wishlist record: a nullable user identifier and a
 * nullable list of offer ids, each stored under one of the two key constants.
 */
package com.zalrelio.marketplace.persistence.dto

import zalrelio.com.coachbasebinderapi.MapSupport


interface IStoredWishlist : MapSupport {

    companion object {
        const val USER_IDENTIFIER = "user_identifier"
        const val WISHLIST_OFFER_IDS = "wishlist_offer_ids"
    }

    fun getUserIdentifier(): String?

    fun setUserIdentifier(userIdentifier: String?)

    fun getWishlistOfferIds(): List<String?>?

    fun setWishlistOfferIds(wishlistOfferIds: List<String?>?)

    override fun toMap(): Map<String, Any>
}
