/*
 * Exposes cart and wishlist badge counts as LiveData mapped from the repositories' flows, showing
 * 0 whenever a repository has no content. At construction it starts two coroutines in
 * viewModelScope: one reacts to session cookie effects by resetting or refetching the
 * repositories, the other refreshes the wishlist user on login. Both stop when the ViewModel is
 * cleared. The nested Factory wires the repositories from their per-Application instances.
 */
package com.zalrelio.marketplace.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthController
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.marketplace.model.CartRepository
import com.zalrelio.marketplace.persistence.CookieEffect
import com.zalrelio.marketplace.persistence.SessionIdPersister
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.util.AuthStateFlowProvider
import com.zalrelio.marketplace.wishlist.data.WishlistRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel holding the cart and wishlist badge counts
 */
class MarketplaceMainViewModel(
    private val cartRepository: CartRepository,
    private val wishlistRepository: WishlistRepository,
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val authStateFlowProvider: AuthStateFlowProvider
) : ViewModel() {

    /***
     * Count shown in the shopping cart badge
     */
    val cartBadgeCount: LiveData<Int> =
        cartRepository.cart().map { it.contentOrNull?.selectedUnits ?: 0 }.asLiveData()

    /**
     * Count shown in the wishlist badge
     */
    val wishlistBadgeCount: LiveData<Int> =
        wishlistRepository.wishlist().map { it.contentOrNull?.itemCount ?: 0 }.asLiveData()

    init {
        observeCookies()
        viewModelScope.launch {
            // Because of distinctUntilChanged, only a change in auth state reaches the block. For
            // example, emissions false, true, true, false, true call updateUser twice.
            authStateFlowProvider.authState().distinctUntilChanged().collect { authState ->
                if (authState) {
                    wishlistRepository.updateUser()
                }
            }
        }
    }

    /**
     * Observe cookie changes to reset or refetch the repositories
     */
    private fun observeCookies() {
        viewModelScope.launch {
            SessionIdPersister.cookieEffect.collect {
                // OnCookieCleared is matched by equality and OnCookieCreated by type.
                when (it) {
                    // When the cookie is cleared, cart and wishlist are reset and last-seen
                    // recommendations are also cleared.
                    CookieEffect.OnCookieCleared -> {
                        cartRepository.reset()
                        wishlistRepository.reset()
                        lastSeenRecommendationsRepository.clear()
                    }
                    is CookieEffect.OnCookieCreated -> {
                        // A new cookie triggers a refetch of cart and wishlist only.
                        // Recommendations are left as they are.
                        cartRepository.fetch()
                        wishlistRepository.fetch()
                    }
                }
            }
        }
    }

    /**
     * Factory for this ViewModel
     */
    open class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds every dependency from the Application, including an AuthStateFlowProvider
            // made from the two auth singletons, and casts the result to T.
            return MarketplaceMainViewModel(
                CartRepository.getInstance(app),
                WishlistRepository.getInstance(app),
                LastSeenRecommendationsRepository.getInstance(app),
                AuthStateFlowProvider(
                    AuthController.getInstance_(app),
                    LoginNotificationProvider_.getInstance_(app)
                )
            ) as T
        }
    }
}
