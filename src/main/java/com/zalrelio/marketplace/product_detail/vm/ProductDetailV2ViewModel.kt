/*
 * Drives a web-based product detail page by turning events passed to dispatchEvent into updates of
 * a state flow and one-off effects on a shared flow. OnInit records the product and offer ids
 * once, derives the page URL from the base web URL, and starts watching the offer's wishlist flag,
 * which picks the header icon. Navigation events are checked against URL rules, and a new address
 * becomes pdpCustomURL, whose setter pushes it into state. Sharing uses that custom URL first and
 * otherwise builds a product link from the id.
 */
package com.zalrelio.marketplace.product_detail.vm

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.session.domain.SetCookieUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.product_detail.domain.GetIsInWishlistByOfferIdUseCase
import com.zalrelio.marketplace.util.SharingUtil
import com.zalrelio.marketplace.util.Source
import com.zalrelio.marketplace.util.UrlChecker
import com.zalrelio.marketplace.util.update
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
internal class ProductDetailV2ViewModel @Inject constructor(
    private val remoteLogger: RemoteLogger,
    private val urlChecker: UrlChecker,
    private val sharingUtil: SharingUtil,
    setCookieUseCase: SetCookieUseCase,
    getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    private val getIsInWishlistByOfferIdUseCase: GetIsInWishlistByOfferIdUseCase,
    private val updateWishlistUseCase: UpdateWishlistUseCase
) : ViewModel() {

    /**
     * Starts with no URL, not loading and the off-wishlist icon.
     */
    private val _state = MutableStateFlow(initialState())
    val state = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is dropped.
     */
    private val _effects = MutableSharedFlow<ProductDetailEffect>()
    val effects: SharedFlow<ProductDetailEffect>
        get() = _effects

    /**
     * Set once by OnInit and cleared when the page navigates to a different URL.
     */
    private var productInfo: ProductInfo? = null
    private var pdpCustomURL: String? = null
        set(value) {
            field = value
            // The field is written at once, but the state change runs later in a coroutine; it
            // resets isOnWishlist and leaves iconRes unchanged.
            viewModelScope.launch {
                _state.update { state ->
                    state.copy(
                        url = value,
                        isLoading = true,
                        isOnWishlist = false
                    )
                }
            }
        }

    /**
     * Read once; used as a plain prefix, so base "<base>" and id 42 give "<base>product/42".
     */
    private val baseWebUrl = getBaseWebUrlUseCase()

    init {
        setCookieUseCase()
    }

    /**
     * Returns null when there is neither a custom URL nor a product id, so a share click then
     * emits nothing.
     */
    private fun getShareIntent(): Intent? {
        return pdpCustomURL?.let {
            sharingUtil.getShareUrlIntent(it, null)
        } ?: run {
            productInfo?.productId?.let {
                val url = "${baseWebUrl}product/$it"
                sharingUtil.getShareUrlIntent(url, null)
            }
        }
    }

    private fun initialState(): ProductDetailState {
        return ProductDetailState(
            url = null,
            iconRes = R.drawable.ic_pdp_top_remove_wishlist,
            isLoading = false,
            isOnWishlist = false
        )
    }

    private fun onPageLoadStarted(event: ProductDetailEvent.OnPageLoadStarted) {
        // A non-null result from checkUrl marks a rule violation; here it is only logged and
        // loading is still shown.
        event.url?.let { urlChecker.checkUrl(it, Source.PDP) }?.let {
            remoteLogger.logException(it)
        }
        emitToEffects(ProductDetailEffect.ShowLoading)
    }

    private fun onPageURLChanged(event: ProductDetailEvent.OnPageURLChanged) {
        val urlViolatesRules = event.url?.let { urlChecker.checkUrl(it, Source.PDP) }
        // Unlike page start, a violating URL is logged and the event is otherwise ignored.
        if (event.url != null && urlViolatesRules != null) {
            remoteLogger.logException(urlViolatesRules)
            return
        }
        runBlocking {
            // Nothing happens if the URL equals the derived product URL or the current custom URL.
            // Otherwise productInfo is cleared first, so url turns null, later wishlist taps are
            // ignored and a later OnInit is accepted again.
            if (event.url != url && pdpCustomURL != event.url) {
                productInfo = null
                pdpCustomURL = event.url
                emitToEffects(ProductDetailEffect.ShowLoading)
            }
        }
    }

    private fun onResourceLoadError(event: ProductDetailEvent.OnResourceLoadError) {
        emitToEffects(ProductDetailEffect.ShowError(event.url))
        remoteLogger.logException(
            RuntimeException(
                "Failed to load url '${event.url}' because of " +
                        "error '${event.errorDescription}'"
            )
        )
    }

    private fun persistWishlist(event: ProductDetailEvent.OnPersistWishlist) {
        // Without an offer id, because there was no init or it was cleared by navigation, the tap
        // is dropped silently.
        val offerId = productInfo?.offerId ?: return
        viewModelScope.launch {
            updateWishlistUseCase(
                event.isAddToWishlist,
                offerId,
                null,
                trackingLabel = "pdp header",
                source = "onlineshop",
                onError = {
                    viewModelScope.launch {
                        // Failures reach the UI only as this effect.
                        _effects.emit(ProductDetailEffect.AddToWishlistError)
                    }
                }
            )
        }
    }

    private fun setProductInfo(event: ProductDetailEvent.OnInit) {
        // Makes OnInit a no-op while product info is already held.
        if (productInfo != null) return

        productInfo = ProductInfo(event.productId, event.offerId)
        // url is read from the productInfo just assigned, so the assignment has to come first.
        _state.update { state ->
            state.copy(
                url = url,
                isLoading = true
            )
        }
        // With no offer id, nothing is observed and the icon keeps its initial value.
        event.offerId?.let(::observeWishlist)
    }

    /**
     * Single entry point; page-finished only emits ShowContent, with no state change.
     */
    fun dispatchEvent(event: ProductDetailEvent) {
        when (event) {
            is ProductDetailEvent.OnInit -> setProductInfo(event)
            is ProductDetailEvent.OnPageLoadStarted -> onPageLoadStarted(event)
            is ProductDetailEvent.OnPageURLChanged -> onPageURLChanged(event)
            is ProductDetailEvent.OnPageLoadFinished -> emitToEffects(ProductDetailEffect.ShowContent)
            is ProductDetailEvent.OnResourceLoadError -> onResourceLoadError(event)
            is ProductDetailEvent.OnPersistWishlist -> persistWishlist(event)
            is ProductDetailEvent.OnShareClicked -> onShareClicked()
        }
    }

    private fun observeWishlist(offerId: String) {
        viewModelScope.launch {
            // Collection is bound to viewModelScope, so it ends when the ViewModel is cleared.
            getIsInWishlistByOfferIdUseCase(offerId)
                .onEach { isOnWishlist ->
                    _state.update { state ->
                        state.copy(
                            iconRes = if (isOnWishlist) {
                                // True selects the add icon and false the remove icon, matching
                                // the initial state.
                                R.drawable.ic_pdp_top_add_wishlist
                            } else R.drawable.ic_pdp_top_remove_wishlist,
                            isOnWishlist = isOnWishlist
                        )
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun onShareClicked() {
        viewModelScope.launch {
            getShareIntent()?.let { intent ->
                _effects.emit(ProductDetailEffect.ShareProduct(intent))
            }
        }
    }

    /**
     * Product id 42 yields "<base>product/42?isMobileApp=true", and null if there is no product
     * info or id.
     */
    private val url: String?
        get() = productInfo?.productId?.let {
            "${baseWebUrl}product/$it?isMobileApp=true"
        }

    /**
     * Fire-and-forget, so callers need not be in a coroutine.
     */
    private fun emitToEffects(effect: ProductDetailEffect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }
}
