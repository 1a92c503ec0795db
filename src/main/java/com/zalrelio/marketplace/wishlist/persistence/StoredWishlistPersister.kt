/*
 * Stores the wishlist's offer ids and user identifier in one persisted entity, and serializes
 * every read, write and delete on a single lock.
 */
package com.zalrelio.marketplace.wishlist.persistence

import org.androidannotations.api.KotlinOpen

@KotlinOpen
class StoredWishlistPersister {

    /**
     * Per-instance lock: it orders calls only through this persister, not across separate
     * instances.
     */
    private val LOCK = Any()

    private fun getStoredWishlistEntity(): StoredWishlistEntity =
        StoredWishlistEntity.create("mp_wishlist")

    fun clear() {
        synchronized(LOCK) {
            getStoredWishlistEntity().delete()
        }
    }

    /**
     * Yields an empty list when no offer ids have been stored.
     */
    fun getOfferIds(): List<String> =
        synchronized(LOCK) { getStoredWishlistEntity().wishlistOfferIds ?: emptyList() }

    fun getUserId(): String? =
        synchronized(LOCK) { getStoredWishlistEntity().userIdentifier }

    /**
     * Each write fetches the entity again under the lock, sets one field through its builder and
     * saves it.
     */
    fun putOfferIds(offerIds: List<String>) {
        synchronized(LOCK) {
            getStoredWishlistEntity()
                .builder()
                .setWishlistOfferIds(offerIds)
                .exit()
                .save()
        }
    }

    fun putUserId(userId: String) {
        synchronized(LOCK) {
            getStoredWishlistEntity()
                .builder()
                .setUserIdentifier(userId)
                .exit()
                .save()
        }
    }

}
