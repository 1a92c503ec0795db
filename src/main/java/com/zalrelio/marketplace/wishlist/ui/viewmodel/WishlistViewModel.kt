/*
 * Backs the wishlist screen. The init block collects the repository's wishlist stream and folds it
 * into a WishlistState. One-shot navigation, dialogs and errors go out as WishlistEffect values.
 * Subscribing to state starts a session watcher, which sets the empty-screen button text and calls
 * the repository's fetch; the results then come back through the init collector. Item lookups for
 * analytics and navigation read the current state snapshot, so they only find items that have
 * already been mapped into the UI model.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.cart.domain.AddToCartUseCase
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.session.domain.SessionState
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase
import com.zalrelio.marketplace.util.update
import com.zalrelio.marketplace.wishlist.domain.RemoveFromWishlistUseCase
import com.zalrelio.marketplace.wishlist.domain.Wishlist
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import com.zalrelio.marketplace.wishlist.ui.WishlistMapper
import com.zalrelio.marketplace.wishlist.ui.WishlistUi
import com.zalrelio.marketplace.wishlist.ui.WishlistUiItem
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WishlistViewModel(
    private val wishlistRepository: WishlistRepository,
    private val analytics: Analytics,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val wishlistMapper: WishlistMapper,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val loginUseCase: LoginUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val getPdpNavDirectionsUseCase: GetPdpNavDirectionsUseCase,
    private val removeFromWishlistUseCase: RemoveFromWishlistUseCase,
    private val addToCartUseCase: AddToCartUseCase
) : ViewModel() {

    /**
     * With no replay configured, an effect emitted while nobody collects is dropped rather than
     * queued for a later subscriber.
     */
    private val _effects = MutableSharedFlow<WishlistEffect>()
    val effects: SharedFlow<WishlistEffect> = _effects.asSharedFlow()

    private val _state = MutableStateFlow(initialState())

    /**
     * Holds the single active session collector so that observeSessionStatus can cancel it before
     * starting another.
     */
    private var sessionStatusJob: Job? = null

    // Session observation starts once a collector subscribes to the state.
    val state: SharedFlow<WishlistState> = _state.asStateFlow()
        .onSubscription {
            // Runs on every new subscription (e.g. after a configuration change); the previous
            // session collector is cancelled, so only one stays active.
            observeSessionStatus()
        }

    /**
     * Once set, further TrackFBKExposure events are ignored until OnInit clears the flag, so FBK
     * exposure is reported at most once per screen tracking.
     */
    private var trackFBKExposure: Boolean = false

    init {
        // Runs for the ViewModel's whole lifetime. Loading only flips isLoading, keeping the
        // previous list visible, and Uninitialized leaves the state untouched.
        viewModelScope.launch {
            wishlistRepository.getWishlist().collect { repositoryState ->
                when (repositoryState) {
                    is RepositoryState.Loading -> _state.update { it.copy(isLoading = true) }
                    is RepositoryState.Content -> onRepositoryContent(repositoryState.content)
                    is RepositoryState.Error -> onRepositoryError(repositoryState)
                    is RepositoryState.Uninitialized -> Unit
                }
            }
        }
    }

    /**
     * Event types not listed here fall through to the else branch and are ignored.
     */
    fun dispatchEvent(event: WishlistEvent) {
        when (event) {
            WishlistEvent.OnInit -> trackWishlist()
            WishlistEvent.OnEmptyScreenButtonClicked -> onEmptyScreenButtonClicked()
            is WishlistEvent.OnItemClick -> onItemClick(event)
            is WishlistEvent.TrackFBKExposure -> {
                if (!trackFBKExposure) {
                    trackFBKExposure(event.index)
                }
            }
            WishlistEvent.OnLoginClicked -> onLoginAgainClicked()
            else -> Unit
        }
    }

    fun removeFromWishlist(offerId: String, location: String) {
        viewModelScope.launch {
            // An empty offerId does nothing. If the offer is not an Available item in the current
            // state, the analytics item passed on is null.
            offerId.takeIf { it.isNotEmpty() }?.let {
                val item = findById(offerId)?.let { analyticsItemMapper.toAnalyticsItem(it) }
                removeFromWishlistUseCase(
                    offerId,
                    item,
                    location,
                    "onlineshop"
                )
            }
        }
    }

    fun addToCart(offerId: String, categoryId: Int?) {
        // Analytics is tracked synchronously before the coroutine starts, and it only fires when
        // the offer matches an Available item in the current state.
        val item = findById(offerId)
        item?.let {
            analytics.trackAddToCart(analyticsItemMapper.toAnalyticsItem(it))
        }
        viewModelScope.launch {
            offerId.takeIf { it.isNotEmpty() }?.let {
                // Adds a quantity of 1. The removal runs only after this call returns, so an
                // exception thrown here skips it. The removal passes no analytics item and an
                // empty location.
                addToCartUseCase(it, 1, categoryId)
                removeFromWishlistUseCase(
                    it,
                    null,
                    "",
                    "onlineshop"
                )
            }
        }
    }

    /**
     * Starts neither loading nor empty, with no button text until the session watcher supplies
     * one.
     */
    private fun initialState(): WishlistState {
        val emptyWishlist = emptyWishlist()
        return WishlistState(
            buttonTextRes = null,
            showEmptyScreen = false,
            isLoading = false,
            wishlist = emptyWishlist
        )
    }

    private fun onEmptyScreenButtonClicked() {
        when {
            // Logged-in users are sent home and the click is tracked. Anyone else goes through the
            // login flow instead.
            isLoggedInUseCase() -> viewModelScope.launch {
                _effects.emit(WishlistEffect.RedirectToHome)
                analytics.trackClickedOnContinueShopping(mapOf(BUTTON_LOCATION to "wishlist"))
            }
            else -> initLogin()
        }
    }

    private fun onItemClick(click: WishlistEvent.OnItemClick) {
        // Selection is tracked only for a matching Available item, but the PDP navigation below is
        // emitted either way.
        findByProductId(click.productId)?.let {
            analytics.trackSelectedItem(
                "wishlist",
                analyticsItemMapper.toAnalyticsItem(it)
            )
        }
        viewModelScope.launch {
            _effects.emit(
                WishlistEffect.NavigateToPDP(getPdpNavDirectionsUseCase(click.productId, click.offerId))
            )
        }
    }

    private fun onLoginAgainClicked() {
        when {
            // Logged-in users are sent to their account, while others are asked to log in.
            isLoggedInUseCase() -> viewModelScope.launch { _effects.emit(WishlistEffect.RedirectToAccount) }
            else -> initLogin()
        }
    }

    private fun onRepositoryError(repositoryState: RepositoryState.Error<Wishlist>) {
        // Any error clears the list and shows the empty screen.
        _state.update { it.copy(showEmptyScreen = true, isLoading = false, wishlist = emptyWishlist()) }
        // The access dialog is shown only when the error message contains this exact text; other
        // errors just show the empty screen.
        if (repositoryState.error.message?.contains("User cannot access the wishlist") == true) {
            viewModelScope.launch {
                _effects.emit(
                    WishlistEffect.Navigate(
                        NavGraphDirections.actionLaunchErrorDialog(
                            iconRes = R.drawable.ic_wishlist_dialog_icon,
                            titleRes = R.string.mp_wishlist_dialog_title,
                            messageRes = R.string.mp_wishlist_dialog_desc,
                            buttonRes = R.string.mp_wishlist_dialog_button,
                            closeAll = true,
                            cancelable = true
                        )
                    )
                )
            }
        }
    }

    private fun onRepositoryContent(content: Wishlist) {
        _state.update {
            // An empty mapped item list switches on the empty screen; a non-empty one switches it
            // off.
            val wishlistUi = wishlistMapper.toWishlistUi(content)
            it.copy(showEmptyScreen = wishlistUi.items.isEmpty(), isLoading = false, wishlist = wishlistUi)
        }
    }

    private fun trackWishlist() {
        // Clearing the flag here lets each new screen tracking report FBK exposure again. The
        // totals come from the current state, so tracking before content arrives reports an item
        // count of 0.
        trackFBKExposure = false
        val wishlist = _state.value.wishlist
        analytics.trackScreen(Screen.Wishlist(wishlist.totalValue, wishlist.itemCount))
    }

    private fun trackFBKExposure(position: List<Int>) {
        val items = _state.value.wishlist.items
        // Positions are list indices, and getOrNull drops out-of-range ones. For example,
        // positions [0, 5] over 3 items check only index 0.
        val hasFbkTraces = position.any {
            items.getOrNull(it).let { item ->
                item is WishlistUiItem.Available && item.fbkType == FbkType.FBK
            }
        }
        // The flag is set only when an FBK item was actually seen, so batches without one do not
        // use up the single report.
        if (hasFbkTraces) {
            analytics.trackFBKExposure("wishlist")
            trackFBKExposure = true
        }
    }

    /**
     * Only Available items can match, and the first match wins if offer ids repeat.
     */
    private fun findById(offerId: String): WishlistUiItem.Available? =
        _state.value.wishlist.items
            .filterIsInstance<WishlistUiItem.Available>()
            .firstOrNull { it.offerId == offerId }

    /**
     * Same rules as findById, but matching on product id.
     */
    private fun findByProductId(productId: String): WishlistUiItem.Available? =
        _state.value.wishlist.items
            .filterIsInstance<WishlistUiItem.Available>()
            .firstOrNull { it.productId == productId }

    private fun emptyWishlist(): WishlistUi {
        return WishlistUi(
            items = emptyList(),
            itemCount = 0
        )
    }

    /**
     * A false result from the login use case surfaces a generic error effect, while success emits
     * nothing here.
     */
    private fun initLogin() {
        viewModelScope.launch {
            if (!loginUseCase()) {
                _effects.emit(WishlistEffect.ShowError(R.string.mp_error_dialog_message))
            }
        }
    }

    private fun observeSessionStatus() {
        // Cancelling first keeps repeated subscriptions from stacking collectors that would each
        // trigger fetches.
        sessionStatusJob?.cancel()
        sessionStatusJob = viewModelScope.launch {
            getSessionStatusUseCase().collect { sessionState ->
                when {
                    // Every session emission, including repeats of the same state, triggers a
                    // fetch. Session states other than these three are ignored.
                    sessionState is SessionState.LoggedIn -> {
                        _state.update { it.copy(buttonTextRes = R.string.mp_continue_shopping) }
                        wishlistRepository.fetch()
                    }
                    sessionState == SessionState.NotLoggedIn || sessionState == SessionState.AnonymousSession -> {
                        _state.update { it.copy(buttonTextRes = R.string.mp_register) }
                        wishlistRepository.fetch()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key for the continue-shopping analytics parameter map.
         */
        private const val BUTTON_LOCATION = "button_location"
    }
}
