/*
 * Stores the wishlist offer IDs and a user identifier in one named stored entity. Every read,
 * write and delete is serialized on a shared lock, and each write goes through the entity's
 * builder before save.
 */
package com.zalrelio.marketplace.persistence

import com.zalrelio.marketplace.persistence.dto.StoredWishlistEntity
import com.zalrelio.marketplace.persistence.dto.StoredWishlistEntity.Companion.create
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class StoredWishlistPersister {

	private val LOCK = Any()

	open fun putOfferIds(offerIds: List<String>) {
		synchronized(LOCK) { storedWishlistEntity.builder().setWishlistOfferIds(offerIds).exit().save() }
	}

	/**
	 * Null entries are dropped, and a missing list reads as empty.
	 */
	open fun getOfferIds(): List<String> =
		synchronized(LOCK) { storedWishlistEntity.getWishlistOfferIds()?.filterNotNull() ?: listOf() }

	open fun putUserId(userId: String) {
		synchronized(LOCK) { storedWishlistEntity.builder().setUserIdentifier(userId).exit().save() }
	}

	open fun getUserId(): String? =
		synchronized(LOCK) { storedWishlistEntity.getUserIdentifier() }

	/**
	 * Calls create again on each access instead of keeping one instance.
	 */
	private val storedWishlistEntity: StoredWishlistEntity
		get() = create(STORED_PRED_WISHLIST)

	open fun clear() {
		synchronized(LOCK) { storedWishlistEntity.delete() }
	}

	private companion object {
		const val STORED_PRED_WISHLIST = "mp_wishlist"
	}
}
