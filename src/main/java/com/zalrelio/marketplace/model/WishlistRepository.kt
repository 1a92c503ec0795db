/*
 * Keeps one wishlist state for the whole process, built from offer IDs stored on the device and
 * expanded into full items by the wishlist service. Fetching, adding and removing all first check
 * that the logged-in account matches the owner stored with the IDs. Adding and removing rewrite
 * the stored ID list and then reload. Results are published on two state flows: one carries
 * Loading, Content or Error states, and the other carries the IDs last read from storage. A
 * logged-in account only gains access once updateUser has bound it to a stored list that has no
 * owner yet.
 */
package com.zalrelio.marketplace.model

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.AccountData_
import com.zalrelio.marketplace.network.dto.WishlistResponse
import com.zalrelio.marketplace.network.provider.WishlistService
import com.zalrelio.marketplace.persistence.StoredWishlistPersister
import com.zalrelio.network.fetcher.base.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class WishlistRepository @VisibleForTesting internal constructor(
    private val context: Context,
    private val wishlistService: WishlistService,
    private val accountData: AccountData,
    private val storedWishlistPersister: StoredWishlistPersister
) {
    private val wishlistFlow: MutableStateFlow<RepositoryState<Wishlist>> = RepositoryFlow()

    /**
     * Mirrors the IDs last read in fetchInternal; onWishlistResult also uses it to decide whether
     * an error keeps the previous content.
     */
    private val wishlistOfferIds: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    fun wishlist(): Flow<RepositoryState<Wishlist>> = wishlistFlow.asStateFlow()

    fun wishlistIds(): Flow<List<String>> = wishlistOfferIds.asStateFlow()

    /**
     * Without access this publishes an empty Content instead of loading, so a mismatched account
     * sees an empty list rather than the stored one.
     */
    suspend fun fetch() {
        if (canAccessWishList()) {
            fetchInternal()
        } else {
            wishlistFlow.value = RepositoryState.Content(emptyWishlist())
        }
    }

    private fun canAccessWishList(): Boolean {
        return accountData.cidaasUserId.let {
            val currentUser = storedWishlistPersister.userId

            // Since && binds tighter than ||, access holds when stored and current IDs match ("u1"
            // and "u1"), or when no owner is stored and nobody is logged in (null and ""). A
            // stored null with a current "u1" is refused until updateUser stores "u1".
            currentUser != null && it == currentUser || currentUser == null && it.isEmpty()
        }
    }

    private suspend fun fetchInternal() {
        // Loading carries the previous content, if any, so it stays visible while the request
        // runs.
        onWishlistLoading()
        wishlistOfferIds.value = storedWishlistPersister.getOfferIds()
        // The IDs flow is set before the request so the error branch in onWishlistResult sees the
        // IDs that were actually requested.
        val result = wishlistService.fetchWishlist(wishlistOfferIds.value)
        onWishlistResult(result)
    }

    private fun onWishlistLoading() {
        val currentWishlist = wishlistFlow.value.contentOrNull
        wishlistFlow.value = RepositoryState.Loading(currentWishlist)
    }

    private fun onWishlistResult(result: Result<WishlistResponse>) {
        when (result) {
            is Result.Success -> {
                // A success without a body is shown as an empty wishlist rather than keeping the
                // old one.
                val wishlist = result.data?.convert(context) ?: emptyWishlist()
                wishlistFlow.value = RepositoryState.Content(wishlist)
            }

            is Result.Error -> {
                // With no requested IDs, an error means an empty wishlist; otherwise the last
                // content, if any, survives alongside the error.
                val currentWishlist =
                    if (wishlistOfferIds.value.isNotEmpty()) wishlistFlow.value.contentOrNull
                    else emptyWishlist()
                wishlistFlow.value =
                    RepositoryState.Error(currentWishlist, result.error ?: Throwable("Unknown error"))
            }
        }
    }

    suspend fun addToWishlist(offerId: String) {
        if (canAccessWishList()) {
            val currentIds = storedWishlistPersister.getOfferIds().toMutableList()
            // New IDs go first, and distinct keeps first occurrences, so re-adding moves an ID to
            // the front: [b, a] plus a gives [a, b, a], which becomes [a, b].
            currentIds.add(0, offerId)
            storedWishlistPersister.putOfferIds(currentIds.distinct())

            fetchInternal()
        }
    }

    suspend fun removeFromWishlist(offerId: String) {
        if (canAccessWishList()) {
            val currentIds = storedWishlistPersister.getOfferIds()
            // List minus an element drops only its first occurrence; an ID that is not present
            // leaves the list unchanged.
            val newIds = currentIds - offerId
            storedWishlistPersister.putOfferIds(newIds)

            fetchInternal()
        }
    }

    /**
     * This only clears the published state; the stored IDs and the IDs flow stay as they are.
     */
    fun reset() {
        wishlistFlow.value = RepositoryState.Content(emptyWishlist())
    }

    /**
     * The user is stored only when no owner is recorded yet, so an existing owner is never
     * replaced and a different account keeps failing the access check.
     */
    fun updateUser() {
        val userId = accountData.cidaasUserId
        if (userId.isNotEmpty() && storedWishlistPersister.userId == null) {
            storedWishlistPersister.putUserId(userId)
        }
    }

    companion object {
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: WishlistRepository? = null

        /**
         * Double-checked locking on the volatile field creates a single instance; the repository
         * itself keeps only the application context.
         */
        fun getInstance(context: Context): WishlistRepository =
            instance ?: synchronized(this) {
                instance ?: WishlistRepository(
                    context = context.applicationContext,
                    wishlistService = WishlistService(context),
                    accountData = AccountData_.getInstance_(context),
                    storedWishlistPersister = StoredWishlistPersister()
                ).also { instance = it }
            }
    }
}
