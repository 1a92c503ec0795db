/*
 * Turns the repository's wishlist flow into LiveData for the list, the empty screen and the
 * loading indicator, all mapped from the same _state source. Creating the view model starts a
 * fetch. The add-to-cart and remove actions log analytics using the list held at that moment, then
 * run repository calls in viewModelScope.
 */
package com.zalrelio.marketplace.ui.wishlist.uimodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.model.CartRepository
import com.zalrelio.marketplace.model.RepositoryState
import com.zalrelio.marketplace.model.Wishlist
import com.zalrelio.marketplace.model.WishlistItems
import com.zalrelio.marketplace.model.WishlistRepository
import com.zalrelio.marketplace.model.emptyWishlist
import kotlinx.coroutines.launch

class WishlistViewModel(
    private val wishlistRepository: WishlistRepository,
    private val cartRepository: CartRepository,
    private val analytics: Analytics
) : ViewModel() {

    private val _state = wishlistRepository.wishlist().asLiveData()

    /**
     * Falls back to emptyWishlist() whenever the state carries no content, so the list observer
     * gets an empty wishlist instead of missing data.
     */
    val wishlist = _state.map { wishlistState -> wishlistState.contentOrNull ?: emptyWishlist() }

    // Empty screen is shown when the loaded (or last known, on error) wishlist has no items
    val shouldShowEmptyScreen = _state.map { wishlistState ->
        when (wishlistState) {
            is RepositoryState.Content -> wishlistState.content.items.isEmpty()
            is RepositoryState.Error -> wishlistState.content?.items?.isEmpty() == true
            else -> false
        }
    }

    /**
     * True only for Loading; Content and Error both hide the indicator.
     */
    val shouldShowLoading = _state.map { wishlistState ->
        wishlistState is RepositoryState.Loading
    }

    /**
     * Returns null if the list holds no value yet, the id is absent, or the match is not
     * Available; callers then skip analytics but still run the repository work.
     */
    private fun findById(offerId: String): WishlistItems.Available? {
        val items = wishlist.value?.items
        return items?.filterIsInstance<WishlistItems.Available>()?.find { it.offerId == offerId }
    }

    // Moves the offer from the wishlist into the cart
    fun addToCart(offerId: String) {
        findById(offerId)?.let { analytics.trackAddToCart(it.toAnalyticsItem()) }
        viewModelScope.launch {
            if (offerId.isNotEmpty()) {
                // The cart add runs first, so if it throws, the coroutine stops before the
                // wishlist removal.
                cartRepository.addToCart(offerId, 1)
                wishlistRepository.removeFromWishlist(offerId)
            }
        }
    }

    fun removeFromWishlist(offerId: String) {
        findById(offerId)?.let { analytics.trackRemoveFromWishlist(it.productId) }
        viewModelScope.launch {
            if (offerId.isNotEmpty()) {
                wishlistRepository.removeFromWishlist(offerId)
            }
        }
    }

    init {
        viewModelScope.launch { wishlistRepository.fetch() }
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because a WishlistViewModel is returned for any requested
         * modelClass.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WishlistViewModel(
                WishlistRepository.getInstance(app),
                CartRepository.getInstance(app),
                Analytics(app)
            ) as T
        }
    }
}
