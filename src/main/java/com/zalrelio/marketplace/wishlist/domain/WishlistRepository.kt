/*
 * Contract for wishlist data: observable offer ids and wishlist state, a shared stream of added
 * entries, and suspend calls to add, remove and refetch.
 */
package com.zalrelio.marketplace.wishlist.domain

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface WishlistRepository {

    val wishlistIds: Flow<List<String>>

    val wishlist: Flow<RepositoryState<Wishlist>>

    val addedToWishlistEvent: SharedFlow<String>

    fun updateUser()

    suspend fun addToWishlist(offerId: String): Result<Boolean>

    suspend fun removeFromWishlist(offerId: String)

    suspend fun fetch()
}
