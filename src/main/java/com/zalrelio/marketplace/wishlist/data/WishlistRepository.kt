/*
 * Keeps the wishlist as offer ids in local storage and fetches their details from the wishlist
 * service. Every add, remove and fetch first checks that the stored owner matches the current
 * account; adds and removes rewrite the ids and refetch. Results go out through two state flows:
 * one with loading, content or error states, the other with the raw ids. One shared instance is
 * built lazily.
 */
package com.zalrelio.marketplace.wishlist.data

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.AccountData_
import com.zalrelio.marketplace.wishlist.model.Wishlist
import com.zalrelio.marketplace.wishlist.network.WishlistResponse
import com.zalrelio.marketplace.wishlist.persistence.StoredWishlistPersister
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.logging.RemoteLogger_
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.androidannotations.api.KotlinOpen

@KotlinOpen
@Suppress("TooManyFunctions")
open class WishlistRepository @VisibleForTesting constructor(
    private val context: Context,
    private val wishlistService: WishlistService,
    private val accountData: AccountData,
    private val storedWishlistPersister: StoredWishlistPersister,
    private val logger: RemoteLogger
) {

    private val wishlistFlow = RepositoryFlow<Wishlist>()
    /**
     * Set from storage before the network call, so observers see the ids even when the request
     * fails.
     */
    private val wishlistOfferIds = MutableStateFlow<List<String>>(emptyList())

    suspend fun addToWishlist(offerId: String) {
        if (canAccessWishList()) {
            val ids = storedWishlistPersister.getOfferIds().toMutableList()

            // Inserting first, then distinct, keeps the first occurrence, so re-adding moves an id
            // to the top: [a, b] plus b gives [b, a, b], then [b, a].
            ids.add(0, offerId)
            val newIds = ids.distinct()
            storedWishlistPersister.putOfferIds(newIds)
            fetchInternal()
        }
    }

    /**
     * With an owner stored, access only if it equals the current user id; with none stored, access
     * only when the current id is empty. A logged-in user gains access once updateUser stores the
     * id. Denials are logged remotely.
     */
    private fun canAccessWishList(): Boolean {
        val currentUserId = accountData.cidaasUserId
        val wishlistUserId = storedWishlistPersister.getUserId()
        val canAccess = wishlistUserId?.let {
            currentUserId == wishlistUserId
        } ?: (currentUserId.isEmpty())
        if (!canAccess) {
            logger.logException(Throwable("User cannot access the cart"))
        }
        return canAccess
    }

    suspend fun fetch() {
        if (canAccessWishList())
            fetchInternal()
        else
            wishlistFlow.value = RepositoryState.Content(emptyWishlist())
        return
    }

    private suspend fun fetchInternal() {
        // Loading keeps the previous content so screens can show it while the request runs.
        onWishlistLoading()

        wishlistOfferIds.value = storedWishlistPersister.getOfferIds()
        val id = wishlistOfferIds.value

        val result = wishlistService.fetchWishlist(id)
        onWishlistResult(result)
    }

    private fun onWishlistLoading() {
        wishlistFlow.value = RepositoryState.Loading(
            wishlistFlow.value.contentOrNull
        )
    }

    private fun onWishlistResult(result: Result<WishlistResponse>) {
        when (result) {
            is Result.Error -> {
                // With no ids there is nothing to keep, so the error carries an empty wishlist;
                // otherwise it keeps the last content.
                val oldValue = if (wishlistOfferIds.value.isEmpty()) {
                    emptyWishlist()
                } else {
                    wishlistFlow.value.contentOrNull
                }
                // A missing error becomes a generic throwable, so the Error state always has a
                // cause.
                wishlistFlow.value = RepositoryState.Error(
                    oldValue,
                    result.error ?: Throwable("Unknown error")
                )
            }

            is Result.Success -> {
                // A successful response without a body shows as an empty wishlist.
                wishlistFlow.value = RepositoryState.Content(
                    result.data?.convert(context) ?: emptyWishlist()
                )
            }
        }
    }

    suspend fun removeFromWishlist(offerId: String) {
        if (canAccessWishList()) {
            // minus drops only the first matching id; ids written by addToWishlist are distinct,
            // so that removes it fully.
            val ids = storedWishlistPersister.getOfferIds().minus(offerId)
            storedWishlistPersister.putOfferIds(ids)
            fetchInternal()
        }
    }

    /**
     * Clears only the published content; stored ids and wishlistOfferIds keep their values.
     */
    fun reset() {
        wishlistFlow.value = RepositoryState.Content(emptyWishlist())
    }

    open fun wishlist(): Flow<RepositoryState<Wishlist>> = wishlistFlow.asStateFlow()

    fun wishlistIds(): Flow<List<String>> = wishlistOfferIds.asStateFlow()

    /**
     * Claims an unowned wishlist for a logged-in user; an existing owner is never replaced.
     */
    open fun updateUser() {
        val currentUserId = accountData.cidaasUserId
        val cartUserId = storedWishlistPersister.getUserId()
        if (currentUserId.isNotEmpty() && cartUserId == null) {
            storedWishlistPersister.putUserId(currentUserId)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: WishlistRepository? = null

        /**
         * Double-checked locking on the volatile field builds one instance, holding the
         * application context rather than the caller's.
         */
        fun getInstance(context: Context): WishlistRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WishlistRepository(
                            context.applicationContext,
                            WishlistService(context),
                            AccountData_.getInstance_(context),
                            StoredWishlistPersister(),
                            RemoteLogger_.getInstance_(context)
                        )
                    }
                }
            }
            return instance!!
        }
    }
}

fun emptyWishlist(): Wishlist = Wishlist()
