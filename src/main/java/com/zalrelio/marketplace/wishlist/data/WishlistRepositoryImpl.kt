/*
 * Keeps a user's wishlist offer ids in local storage and publishes the matching offers, fetched
 * from the network, as a repository-state flow. Every add, remove and fetch first checks that the
 * stored owner matches the signed-in user. It then changes the stored ids under a shared lock and
 * passes the new list to fetchInternal, which emits Loading and then Content or Error. updateUser
 * binds the storage to the current user only while no owner is stored. Until then only a
 * signed-out user passes the check.
 */
package com.zalrelio.marketplace.wishlist.data

import com.zalrelio.common.account.AccountData
import com.zalrelio.marketplace.wishlist.domain.Wishlist
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import com.zalrelio.marketplace.wishlist.network.WishlistFetcher
import com.zalrelio.marketplace.wishlist.persistence.StoredWishlistEntity
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class WishlistRepositoryImpl(
    private val wishlistFetcher: WishlistFetcher,
    private val accountData: AccountData,
    private val storedWishlistEntity: StoredWishlistEntity,
    private val logger: RemoteLogger,
    private val wishlistResponseMapper: WishlistResponseMapper,
) : WishlistRepository {

    private val wishlistFlow: MutableStateFlow<RepositoryState<Wishlist>> = RepositoryFlow()
    override val wishlist: Flow<RepositoryState<Wishlist>> = wishlistFlow

    private val wishlistOfferIds: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    override val wishlistIds: Flow<List<String>> = wishlistOfferIds.asStateFlow()

    /**
     * There is no replay or buffer, so with no collectors an emitted id is dropped, and with
     * collectors emit suspends until they take it.
     */
    private val _addedToWishlist = MutableSharedFlow<String>()
    override val addedToWishlistEvent: SharedFlow<String>
        get() = _addedToWishlist.asSharedFlow()




    override suspend fun addToWishlist(offerId: String): Result<Boolean> {
        if (!canAccessWishList()) {
            return Result.failure(errorThrowable)
        }
        // Adding at the front and then calling distinct keeps one copy at the front: stored [b, a]
        // plus a gives [a, b, a], which is saved as [a, b]. JVM monitors are re-entrant, so the
        // nested locking in getOfferIds and saveOfferIds does not block.
        val newItems = synchronized(LOCK) {
            val oldItems = getOfferIds().toMutableList()
            oldItems.add(0, offerId)
            oldItems.distinct().also { saveOfferIds(it) }
        }

        // The event is emitted before fetching, so listeners hear of it even when the
        // fetch then fails.
        _addedToWishlist.emit(offerId)
        fetchInternal(newItems)
        return Result.success(true)
    }

    override suspend fun fetch() {
        if (!canAccessWishList()) {
            wishlistFlow.value = RepositoryState.Error(
                content = emptyWishlist(),
                throwable = errorThrowable
            )
            return
        }
        fetchInternal(getOfferIds())
    }

    override suspend fun removeFromWishlist(offerId: String) {
        if (canAccessWishList()) {
            // This removes the first matching id. If access is denied, nothing changes and no
            // state is emitted.
            val newOfferIds = synchronized(LOCK) { (getOfferIds() - offerId).also { saveOfferIds(it) } }
            fetchInternal(newOfferIds)
        }
    }

    override fun updateUser() {
        val cidaasUserId = accountData.cidaasUserId
        // The owner is bound only when none is stored and the user id is non-empty, so a later
        // user never replaces the first.
        if (cidaasUserId.isNotEmpty() && getUserId() == null) {
            synchronized(LOCK) {
                storedWishlistEntity.userIdentifier = cidaasUserId
                storedWishlistEntity.save()
            }
        }
    }

    private suspend fun fetchInternal(newOfferIds: List<String>) {
        onWishlistLoading()
        wishlistOfferIds.value = newOfferIds
        if (newOfferIds.isEmpty()) {
            wishlistFlow.value = RepositoryState.Content(emptyWishlist())
            return
        }

        // mapCatching also turns an exception thrown by the mapper into a failure.
        val result = wishlistFetcher(newOfferIds)
            .mapCatching { wishlistResponse -> wishlistResponseMapper.toWishlist(wishlistResponse) }

        result.onSuccess { wishListItems ->
            wishlistFlow.value = RepositoryState.Content(wishListItems)
        }
        // On failure the Error state reuses the current content of wishlistFlow instead of
        // clearing it.
        result.onFailure { throwable ->
            val contentOrNull = if (wishlistOfferIds.value.isNotEmpty()) {
                wishlistFlow.value.getContentOrNull()
            } else {
                emptyWishlist()
            }
            wishlistFlow.value = RepositoryState.Error(
                content = contentOrNull,
                throwable = throwable
            )
        }
    }

    private fun getOfferIds(): List<String> {
        synchronized(LOCK) {
            return (storedWishlistEntity.wishlistOfferIds) ?: emptyList()
        }
    }

    private fun getUserId() = synchronized(LOCK) { storedWishlistEntity.userIdentifier }

    private fun onWishlistLoading() {
        val contentOrNull = wishlistFlow.value.getContentOrNull()
        wishlistFlow.value = RepositoryState.Loading(contentOrNull)
    }

    private fun saveOfferIds(offerIds: List<String>) {
        synchronized(LOCK) {
            storedWishlistEntity.wishlistOfferIds = offerIds
            storedWishlistEntity.save()
        }
    }

    private fun canAccessWishList(): Boolean {
        val cidaasUserId = accountData.cidaasUserId
        val userId = getUserId()
        // Access needs the stored owner to equal the current user, or both to be absent. Stored
        // null with an empty current id passes, while stored null with current "u1" fails until
        // updateUser runs.
        val canAccess = (userId != null && cidaasUserId == userId) || (userId == null && cidaasUserId.isEmpty())
        if (!canAccess) {
            logger.logException(errorThrowable)
        }
        return canAccess
    }

    private fun emptyWishlist() = Wishlist(emptyList(), 0)

    /**
     * One Throwable is reused for every denial, both when it is returned and when it is logged.
     */
    private val errorThrowable: Throwable = Throwable(WRONG_USER_ERROR)

    companion object {
        // LOCK lives in the companion, so all instances lock the same object.
        private val LOCK = Any()
        const val WRONG_USER_ERROR = "User cannot access the wishlist"
    }
}
