/*
 * Drives the shopping cart screen by turning cart repository emissions into a ShoppingCartState
 * and sending one-off ShoppingCartEffect values, such as navigation and errors, through a shared
 * flow. Cart observation starts in init, while session observation starts only once the state flow
 * is collected. UI actions arrive through dispatchEvent, onPrimaryButtonClick, changeQuantity and
 * deleteItem, and their repository calls run in viewModelScope, with failures turned into error
 * effects. The primary button and the session observer share the redirectToCheckout flag: a later
 * LoggedIn session state navigates to checkout only while that flag is set.
 */
package com.zalrelio.marketplace.ui.cart.uimodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.cart.domain.Cart
import com.zalrelio.marketplace.cart.ui.CartItemUi
import com.zalrelio.marketplace.cart.ui.CartMapper
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.session.domain.SessionState
import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase
import com.zalrelio.marketplace.model.CartRepository
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase
import com.zalrelio.marketplace.util.update
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class ShoppingCartViewModel(
    private val cartRepository: CartRepository,
    private val wishlistRepository: WishlistRepository,
    private val analytics: Analytics,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val cartMapper: CartMapper,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val loginUseCase: LoginUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val getPdpNavDirectionsUseCase: GetPdpNavDirectionsUseCase,
    private val getZipCodeUseCase: GetZipCodeUseCase
) : ViewModel() {

    /**
     * With the default settings (no replay), an effect emitted while nothing collects effects is
     * dropped, not queued.
     */
    private val _effects = MutableSharedFlow<ShoppingCartEffect>()
    private val _state = MutableStateFlow(ShoppingCartState())

    /**
     * Set by the primary button and cleared by the empty-screen login path and after checkout
     * navigation; initCheckout navigates only while it is true.
     */
    private var redirectToCheckout = false
    /**
     * Once true, TrackFBKExposure events are ignored until trackScreen resets it, so FBK exposure
     * is reported at most once per screen track.
     */
    private var trackFBKExposure = false
    /**
     * True at first so the first start fetches; reset to true after navigating to checkout, so the
     * next start fetches again.
     */
    private var shouldRefreshOnStart = true
    private var sessionStatusJob: Job? = null

    // Session status is observed as soon as the state gets collected
    val state: Flow<ShoppingCartState> = _state
        .asStateFlow()
        .onStart { observeSessionStatus() }

    val effects: Flow<ShoppingCartEffect> get() = _effects

    init {
        observeCartState()
    }

    private fun observeCartState() {
        // Loading and Content share one handler, so a Loading emission that still carries content
        // keeps rendering it.
        cartRepository.getCart()
            .onEach { result ->
                when (result) {
                    is RepositoryState.Loading,
                    is RepositoryState.Content -> onRepositoryContent(result)

                    is RepositoryState.Error -> onRepositoryError()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * When the user is logged out, the flag is cleared so that a successful login only updates the
     * button text instead of opening checkout.
     */
    private fun onEmptyScreenButtonClicked() {
        if (isLoggedInUseCase()) {
            viewModelScope.launch { _effects.emit(ShoppingCartEffect.RedirectToHome) }
            analytics.trackClickedOnContinueShopping(mapOf(BUTTON_LOCATION to "cart"))
        } else {
            redirectToCheckout = false
            initLogin()
        }
    }

    private fun onItemClicked(clicked: ShoppingCartEvent.OnItemClicked) {
        viewModelScope.launch {
            _effects.emit(
                ShoppingCartEffect.Navigate(
                    getPdpNavDirectionsUseCase(
                        productId = clicked.productId,
                        offerId = clicked.offerId
                    )
                )
            )
        }
        // Analytics runs only if the product id matches an available item; clicks on unavailable
        // items navigate but are not tracked.
        findByProductId(clicked.productId)?.let {
            analytics.trackSelectedItem("cart", analyticsItemMapper.toAnalyticsItem(it))
        }
    }

    /**
     * Called for every LoggedIn session emission; initCheckout decides whether to navigate.
     */
    internal fun onLoggedIn() {
        _state.update { it.copy(primaryButtonText = R.string.mp_continue_shopping) }
        initCheckout()
    }

    /**
     * For example, Loading with content that has available items gives an enabled primary button
     * but a hidden secondary section. Content with zero items sets isCartEmpty, and Loading never
     * does.
     */
    private fun onRepositoryContent(state: RepositoryState<Cart>) {
        val cartUi = state.contentOrNull?.let {
            // The zip code value is read once per cart emission, so the cart is mapped with
            // whatever zip code is current at that moment.
            cartMapper.toCartUi(it, getZipCodeUseCase().value)
        }
        val hasAvailableItems = cartUi?.hasAvailableItems == true

        _state.update {
            val isEmpty = state is RepositoryState.Content && state.content.items.isEmpty()
            it.copy(
                cartUi = cartUi,
                primaryButtonEnabled = hasAvailableItems,
                isCartEmpty = isEmpty,
                isSomethingLoading = state is RepositoryState.Loading,
                secondarySectionVisibility = state !is RepositoryState.Loading && hasAvailableItems
            )
        }
    }

    private fun onRepositoryError() {
        // Only the loading flag changes, so the last cartUi stays on screen behind the error
        // effect.
        _state.update {
            it.copy(isSomethingLoading = false)
        }
        viewModelScope.launch { _effects.emit(ShoppingCartEffect.OnRepositoryError) }
    }

    /**
     * Each index is a position in the current cart items. Out-of-range positions yield null
     * through getOrNull and, like unavailable items, count as not FBK. For example, [0, 3] on a
     * two-item cart checks only item 0.
     */
    private fun trackFBKExposure(index: List<Int>) {
        val isFbk = index.any { i ->
            _state.value.cartUi?.items?.getOrNull(i)?.let { (it as? CartItemUi.Available)?.fbkType } == FbkType.FBK
        }

        if (isFbk) {
            analytics.trackFBKExposure("cart")
            trackFBKExposure = true
        }
    }

    private fun trackScreen() {
        // Resetting here allows FBK exposure to be reported again after each screen track.
        trackFBKExposure = false
        _state.value.cartUi?.let {
            // itemsCount counts every item, available or not.
            analytics.trackScreen(Screen.Cart(totalAmount = it.totalAmount, itemsCount = it.items.size))
        }
    }

    /**
     * Returns the launched Job; the state updates through the cart flow rather than here.
     */
    fun changeQuantity(offerId: String, quantity: Int) = viewModelScope.launch {
        cartRepository.changeQuantity(offerId, quantity)
            .onFailure { _effects.emit(ShoppingCartEffect.ShowError(R.string.mp_modify_cart_error)) }
    }

    fun deleteItem(id: String) {
        // Removal is tracked before the repository call, so it is recorded even if the removal
        // then fails. Only available items are found by id.
        findById(id)?.let {
            analytics.trackRemoveFromCart(analyticsItemMapper.toAnalyticsItem(it, it.selectedQuantity))
        }
        viewModelScope.launch {
            cartRepository.removeFromCart(id)
                .onFailure { _effects.emit(ShoppingCartEffect.ShowError(R.string.mp_modify_cart_error)) }
        }
    }

    fun dispatchEvent(event: ShoppingCartEvent) {
        when (event) {
            is ShoppingCartEvent.OnEmptyScreenButtonClicked -> onEmptyScreenButtonClicked()
            is ShoppingCartEvent.OnItemClicked -> onItemClicked(event)
            is ShoppingCartEvent.OnRetryClicked -> fetchCart()
            is ShoppingCartEvent.OnCheckoutClicked -> {
                // This branch only records analytics. affiliation joins the ids of all items,
                // while quantity and currency come only from available items; currency is null
                // when none are available.
                _state.value.cartUi?.let { cartUi ->
                    val availableItems = cartUi.items.filterIsInstance<CartItemUi.Available>()
                    analytics.trackInitiateCheckout(
                        affiliation = cartUi.items.joinToString { it.id },
                        value = cartUi.totalAmount,
                        quantity = availableItems.sumOf { it.selectedQuantity },
                        currency = availableItems.firstOrNull()?.currency,
                        page = "cart page"
                    )
                }
            }

            is ShoppingCartEvent.MoveToWishlistClicked -> moveToWishlist(
                productId = event.productId,
                offerId = event.offerId,
                location = event.location
            )

            is ShoppingCartEvent.TrackFBKExposure -> if (trackFBKExposure.not()) {
                trackFBKExposure(event.index)
            }

            is ShoppingCartEvent.TrackScreen -> trackScreen()
        }
    }

    fun onPrimaryButtonClick(view: View) {
        // The flag is set before the login check, so a later LoggedIn session state can still
        // navigate once login finishes.
        viewModelScope.launch { _effects.emit(ShoppingCartEffect.CheckoutClicked) }
        redirectToCheckout = true
        if (isLoggedInUseCase()) initCheckout() else initLogin()
    }

    fun start() {
        // Repeated starts do nothing until a checkout navigation sets the flag again.
        if (shouldRefreshOnStart) {
            shouldRefreshOnStart = false
            fetchCart()
        }
    }

    private fun fetchCart() {
        viewModelScope.launch { cartRepository.fetch() }
    }

    private fun findById(id: String): CartItemUi.Available? {
        return _state.value.cartUi?.availableItems?.firstOrNull { it.id == id }
    }

    private fun findByProductId(productId: String): CartItemUi.Available? {
        return _state.value.cartUi?.availableItems?.firstOrNull { it.productId == productId }
    }

    private fun initCheckout() {
        viewModelScope.launch {
            // The flag is read inside the coroutine; after the navigation both flags are reset, so
            // one click leads to at most one navigation.
            if (redirectToCheckout) {
                _effects.emit(ShoppingCartEffect.Navigate(NavGraphDirections.actionLaunchCheckout()))
                shouldRefreshOnStart = true
                redirectToCheckout = false
            }
        }
    }

    private fun initLogin() {
        viewModelScope.launch {
            // A failed login shows an error. A successful one is handled by the session observer,
            // not here.
            val isLoggedIn = loginUseCase()
            if (!isLoggedIn) {
                _effects.emit(ShoppingCartEffect.ShowError(R.string.mp_error_dialog_message))
            }
        }
    }

    private fun moveToWishlist(productId: String, offerId: String, location: String) {
        viewModelScope.launch {
            // On success the item is tracked, then removed from the cart, which also tracks a
            // removal; on failure the cart is left unchanged.
            wishlistRepository.addToWishlist(offerId)
                .onSuccess {
                    findByProductId(productId)?.let {
                        analytics.trackAddToWishlist(
                            item = analyticsItemMapper.toAnalyticsItem(it),
                            source = location,
                            properties = mapOf("channel" to "onlineshop")
                        )
                    }
                    // The shopping cart fragment's onMoveItem passes the cart item's id as
                    // productId, so deleteItem gets the item id it looks items up by.
                    deleteItem(productId)
                }
                .onFailure {
                    _effects.emit(ShoppingCartEffect.ShowError(R.string.mp_add_to_wishlist_error))
                }
        }
    }

    /**
     * Only one session collector runs in viewModelScope; later collections of state reuse it
     * while it is still active.
     */
    private fun observeSessionStatus() {
        // Repeated collections of state skip this while the earlier collector is still running.
        if (sessionStatusJob?.isActive == true) return
        sessionStatusJob = viewModelScope.launch {
            getSessionStatusUseCase().collect { sessionState ->
                if (sessionState is SessionState.LoggedIn) {
                    onLoggedIn()
                    return@collect
                }

                // Only these two states switch the button to the register text; LoggedIn was
                // handled above.
                val hasToLogin = sessionState == SessionState.NotLoggedIn ||
                    sessionState == SessionState.AnonymousSession

                // Consent and error states leave the state untouched
                if (hasToLogin) {
                    _state.update { it.copy(primaryButtonText = R.string.mp_register) }
                }
            }
        }
    }

    companion object {
        private const val BUTTON_LOCATION = "button_location"
    }
}
