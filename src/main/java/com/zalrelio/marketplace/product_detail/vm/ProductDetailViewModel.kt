/*
 * Runs a product detail screen shown in a web view. The screen sends UI and page events to
 * dispatchEvent, which routes each one to a handler. Handlers change the state flow (page URL,
 * headers, flags), emit one-off effects (loading, content, error, navigation, share), record
 * performance traces and send analytics. Four mutable fields hold state between events:
 * productInfo, isVariantPage, shouldNavigateToCheckout and pendingCheckoutQueryParams. If checkout
 * is requested without a login, the request is saved and login starts; the session observer
 * started in init retries checkout on the next session emission.
 */
package com.zalrelio.marketplace.product_detail.vm

import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionState.AnonymousSession
import com.zalrelio.marketplace.api.session.SessionState.LoggedIn
import com.zalrelio.marketplace.api.session.SessionState.MissingConsent
import com.zalrelio.marketplace.api.session.SessionState.NotLoggedIn
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.session.domain.SetCookieUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase
import com.zalrelio.marketplace.performance.data.PerformanceMapper
import com.zalrelio.marketplace.performance.domain.PerformanceRepository
import com.zalrelio.marketplace.performance.domain.Screen
import com.zalrelio.marketplace.performance.domain.WebViewTraceKeys
import com.zalrelio.marketplace.performance.domain.WebviewTraceType.ON_CREATE
import com.zalrelio.marketplace.performance.domain.WebviewTraceType.ON_PAGE_LOAD_FINISHED
import com.zalrelio.marketplace.performance.domain.WebviewTraceType.ON_PAGE_LOAD_STARTED
import com.zalrelio.marketplace.performance.domain.WebviewTraceType.ON_URL_CALL
import com.zalrelio.marketplace.performance.tracing.custom_tracing.PDPKickOffTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.PDPWebViewFirstInteractionPointTracing
import com.zalrelio.marketplace.product_detail.domain.SaveLastSeenUseCase
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEffect.ShowContent
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEffect.ShowError
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEffect.ShowLoading
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.NavigateBack
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnAcceptConsent
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnAddToCartClicked
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnCancelConsent
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnCreate
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnFirstInteractionPoint
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnGoToCartClicked
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnGoToCheckoutBnplClicked
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnGoToCheckoutClicked
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnGoToLogin
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnGoToMPHomepage
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnGoToMoreDeals
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnHistoryChange
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnInit
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnLoadUrlCalled
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnManualCookieAdded
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnManualUrlAdded
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnPageChanged
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnPageLoadFinished
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnPageLoadStarted
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnResourceLoadError
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnShareClicked
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.marketplace.util.JsonUtil
import com.zalrelio.marketplace.util.SharingUtil
import com.zalrelio.marketplace.util.Source
import com.zalrelio.marketplace.util.UrlChecker
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.web.GetWebViewHeadersUseCase
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.ui.imageViewWithBadge.BadgeState
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger
import zalrelio.com.analytics.adjust.AdjustEventToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injects every dependency. getBaseWebUrlUseCase and getCartCountUseCase are not stored as
 * properties, so they are only used while the instance is constructed.
 */
@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val remoteLogger: RemoteLogger,
    private val urlChecker: UrlChecker,
    private val sharingUtil: SharingUtil,
    private val cartRepository: CartRepository,
    private val performanceRepository: PerformanceRepository,
    getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    getCartCountUseCase: GetCartCountUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val loginUseCase: LoginUseCase,
    private val saveLastSeenUseCase: SaveLastSeenUseCase,
    private val webViewHeadersUseCase: GetWebViewHeadersUseCase,
    private val setCookieUseCase: SetCookieUseCase,
    private val flavorUseCase: GetBuildFlavorUseCase,
    private val performanceMapper: PerformanceMapper,
    private val pdpWebViewFirstInteractionPointTracing: PDPWebViewFirstInteractionPointTracing,
    private val pdpKickOffTracing: PDPKickOffTracing,
    private val analytics: Analytics,
    private val jsonUtil: JsonUtil,
    private val appendHmacToCookiesUseCase: AppendHmacToCookiesUseCase,
    private val userAgentBuilder: UserAgentBuilder,
    private val isMpHomeWebViewUseCase: IsMpHomeWebViewUseCase,
) : ViewModel() {

    /**
     * checkIsVariantPage looks for VARIANT_ID as a substring of the new URL.
     * getQueryParamsFromPayload reads QUERY_PARAMS as the key of a nested JSON object.
     */
    companion object {
        const val PAYLOAD = "payload"
        const val VARIANT_ID = "vid"
        const val QUERY_PARAMS = "queryParams"
    }

    /**
     * Stays null until OnInit or a usable OnPageChanged payload arrives. A manual URL sets it back
     * to null. While it is null, share does nothing and analytics send the text "null" as the
     * product id.
     */
    private var productInfo: ProductInfo? = null
    /**
     * Updated only by OnHistoryChange and read only when the back effect is built.
     */
    private var isVariantPage = false

    /**
     * Becomes true when checkout is requested without a logged-in session. Only the LoggedIn
     * checkout branch sets it back to false, so every session emission retries checkout until that
     * branch runs.
     */
    internal var shouldNavigateToCheckout = false

    /**
     * Query parameters of the checkout that was deferred for login.
     */
    private var pendingCheckoutQueryParams = ""

    /**
     * The initial state is built once, during construction, from the build flavor and the headers
     * use case.
     */
    private val _state: MutableStateFlow<ProductDetailState> =
        MutableStateFlow(initialState())
    val state: StateFlow<ProductDetailState> = _state

    /**
     * There is no replay, so an effect emitted while nothing collects is dropped.
     */
    private val _effects = MutableSharedFlow<ProductDetailEffect>()

    /**
     * Every read of this getter builds a new mapped flow shared in viewModelScope. A collector
     * should read it once and keep that one flow. The URL-carrying effects are copied with their
     * own URL, and all other effects pass through unchanged.
     */
    val effects: SharedFlow<ProductDetailEffect>
        get() = _effects
            .map { effect ->
                when (effect) {
                    is ProductDetailEffect.LoadManualUrl -> { effect.copy(url = effect.url) }
                    is ProductDetailEffect.ShowError -> { effect.copy(url = effect.url) }
                    else -> effect
                }
            }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * The badge shows 0 until the cart count flow emits. WhileSubscribed stops the upstream when
     * no collector is active.
     */
    val badgeState: StateFlow<BadgeState> = getCartCountUseCase()
        .map { BadgeState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BadgeState(0))

    /**
     * Read once at construction. It is joined directly to "product/", with no separator added.
     */
    private val baseWebUrl = getBaseWebUrlUseCase()

    /**
     * Lazy, so the screen is mapped to trace keys on the first trace call, not at construction.
     */
    private val webViewTracing: WebViewTraceKeys by lazy { performanceMapper.mapToWebViewPerformanceKeys(Screen.PDP) }

    /**
     * A getter, so userAgentBuilder is asked again on every read.
     */
    val userAgent: String get() = userAgentBuilder.getUserAgentString()

    /**
     * The HMAC cookies are appended with the user agent before the session observer starts
     * collecting.
     */
    init {
        appendHmacToCookiesUseCase(userAgent)

        observeSessionStatus()
    }

    /**
     * If the payload cannot be parsed or has no product id, nothing changes. The seller id is
     * passed as null, and a category id that is not a number becomes null through toIntOrNull. For
     * example, payload {product id "42", category "abc"} rebuilds the URL with sid=null and saves
     * a null category.
     */
    private fun updateProductInfo(event: OnPageChanged) {
        jsonUtil.getPayloadFromJson(event.payload)?.let {
            val productId = getIdFromPayload(IdType.PRODUCT_ID, it) ?: return
            val offerId = getIdFromPayload(IdType.OFFER_ID, it)
            val categoryId = getIdFromPayload(IdType.CATEGORY_ID, it)
            updateProductInfo(productId, offerId, null, categoryId?.toIntOrNull())
        }
    }

    /**
     * Replaces productInfo, rewrites the state URL from it and records the offer and category as
     * last seen. It runs in that order on every call, even when the values have not changed.
     */
    private fun updateProductInfo(
        productId: String,
        offerId: String?,
        sellerId: String?,
        lastCategoryId: Int?,
    ) {
        productInfo = ProductInfo(productId, offerId, sellerId)
        _state.update { state ->
            state.copy(url = getUrl(productInfo))
        }
        saveLastSeenUseCase(offerId, lastCategoryId)
    }

    /**
     * A null URL gives false. Any URL that contains "vid" anywhere, including inside another word,
     * counts as a variant page.
     */
    private fun checkIsVariantPage(newUrl: String?) {
        isVariantPage = newUrl?.contains(VARIANT_ID) ?: false
    }

    /**
     * Each effect is emitted in its own coroutine, so callers do not suspend.
     */
    @VisibleForTesting
    internal fun emitToEffects(effect: ProductDetailEffect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }

    /**
     * Tracking runs only after fetch returns normally. If fetch throws, the add-to-cart event is
     * not sent.
     */
    private fun fetchCart() {
        viewModelScope.launch {
            cartRepository.fetch()
            analytics.trackAddToCart(
                AdjustEventToken.MP_ADD_TO_CART,
                mapOf("product_id" to productInfo?.productId.toString())
            )
        }
    }

    /**
     * getString throws when the key is missing, and runCatching turns that into null. Android's
     * JSONObject.getString coerces numbers to text, so numeric ids come back as strings.
     */
    private fun getIdFromPayload(idType: IdType, payload: JSONObject): String? =
        runCatching {
            payload.getString(idType.value)
        }.getOrNull()

    /**
     * Example: {"queryParams":{"a":"1","b":"2"}} gives {a=1, b=2}. A missing key, or a value that
     * is not an object, gives null.
     */
    private fun getQueryParamsFromPayload(payload: JSONObject): Map<String, String>? =
        runCatching {
            val queryParamsObject = payload.getJSONObject(QUERY_PARAMS)
            queryParamsObject.keys().asSequence().associateWith { queryParamsObject.getString(it) }
        }.getOrNull()

    /**
     * Returns null while productInfo is unset, so onShareClicked emits nothing.
     */
    private fun getShareIntent(): Intent? {
        val productId = productInfo?.productId ?: return null
        val shareUrl = baseWebUrl + "product/" + productId
        return sharingUtil.getShareUrlIntent(shareUrl, null)
    }

    /**
     * Example: product "42", offer "7", seller null gives baseWebUrl +
     * "product/42/?id_unit=7&sid=null". A null offer or seller becomes the text "null" through
     * string interpolation.
     */
    private fun getUrl(info: ProductInfo?): String? = info?.productId?.let { id ->
        buildString {
            append("${baseWebUrl}product/")
            append(id)
            append("/?id_unit=${info.offerId}")
            append("&sid=${info.sellerId}")
        }
    }

    /**
     * In the PR flavor, both the add button and debugging are off. In every other flavor, both are
     * on.
     */
    private fun initialState(): ProductDetailState = ProductDetailState(
        url = null,
        isAddButtonActive = flavorUseCase() != BuildFlavor.PR,
        headers = webViewHeadersUseCase(),
        debuggingEnabled = flavorUseCase() != BuildFlavor.PR
    )

    /**
     * Starts login without setting the checkout flag, so a session change afterwards does not
     * start checkout.
     */
    private fun login() {
        viewModelScope.launch {
            loginUseCase()
        }
    }

    private fun navigateBack() {
        emitToEffects(ProductDetailEffect.NavigateBack(isVariantPage))
    }

    /**
     * Passes the current result of isMpHomeWebViewUseCase along with the back-to-home effect.
     */
    private fun navigateBackToHomeTab() {
        emitToEffects(ProductDetailEffect.NavigateBackToHomeTab(isMpHomeWebViewUseCase()))
    }

    private fun navigateTo(navDirections: NavDirections) {
        emitToEffects(ProductDetailEffect.Navigate(navDirections))
    }

    /**
     * Internal so tests can call it directly.
     */
    @VisibleForTesting
    internal fun navigateToMarketplaceConsent() {
        navigateTo(NavGraphDirections.actionLaunchMarketplaceConsentDialog())
    }

    /**
     * Runs on every session emission. MissingConsent opens the consent dialog. Otherwise, if a
     * checkout is pending, the content effect replaces the loading effect and checkout is retried
     * with the saved query parameters. If the session is still not logged in, the retry sets the
     * flag again and starts login again.
     */
    private fun observeSessionStatus() {
        viewModelScope.launch {
            getSessionStatusUseCase().collect { states ->

                if (states.currentState is MissingConsent) {
                    navigateToMarketplaceConsent()
                } else if (shouldNavigateToCheckout) {
                    emitToEffects(ShowContent)
                    onGoToCheckoutClicked(pendingCheckoutQueryParams)
                }
            }
        }
    }

    /**
     * Starts the kick-off trace. onLoadUrlCalled stops it.
     */
    private fun onCreate() {
        pdpKickOffTracing.start()
        performanceRepository.trace(webViewTracing, ON_CREATE)
    }

    /**
     * Stops the first-interaction trace that onPageLoadStarted starts.
     */
    private fun onFirstInteractionPoint() {
        pdpWebViewFirstInteractionPointTracing.stop()
    }

    /**
     * Passes true to the checkout action, which sends the cart variant to the checkout
     * destination.
     */
    private fun onGoToCartClicked() {
        navigateTo(NavGraphDirections.actionLaunchCheckout(true))
    }

    /**
     * The session value is read synchronously. For an anonymous, logged-out or error session, the
     * query parameters are saved, loading is shown and login starts. For a logged-in session, the
     * pending flag is cleared, checkout opens and begin-checkout is tracked. For MissingConsent,
     * nothing happens here, because the observer opens the consent dialog.
     */
    private fun onGoToCheckoutClicked(queryParams: String = "") {
        when (getSessionStatusUseCase().value.currentState) {
            is AnonymousSession,
            is NotLoggedIn, is SessionState.Error,
                -> {
                shouldNavigateToCheckout = true
                pendingCheckoutQueryParams = queryParams
                viewModelScope.launch {
                    emitToEffects(ShowLoading)
                    loginUseCase()
                }
            }

            is LoggedIn -> {
                shouldNavigateToCheckout = false
                navigateTo(NavGraphDirections.actionLaunchCheckout(queryParams = queryParams))
                analytics.trackBeginCheckout(
                    AdjustEventToken.MP_BEGIN_CHECKOUT,
                    mapOf("product_id" to productInfo?.productId.toString())
                )
            }

            is MissingConsent -> {
                // ignore;
            }
        }
    }

    /**
     * Passes the current result of isMpHomeWebViewUseCase along with the homepage effect.
     */
    private fun onGoToMPHomepageClicked() {
        emitToEffects(ProductDetailEffect.NavigateToMPHomepage(isMpHomeWebViewUseCase()))
    }

    /**
     * A null payload or a missing deals category id throws a NullPointerException inside
     * runCatching. The exception is logged and no navigation happens.
     */
    private fun onGoToMoreDealsClicked(event: OnGoToMoreDeals) {
        runCatching {
            jsonUtil
                .getPayloadFromJson(event.payload)!!
                .let { payload ->
                    getIdFromPayload(IdType.DEALS_CATEGORY_ID, payload)!!
                }
        }.onSuccess { categoryId ->
            navigateTo(
                NavGraphDirections.actionLaunchSearchResults(
                    SearchWebViewType.Campaign(categoryId)
                )
            )
        }.onFailure {
            remoteLogger.logException(it)
        }
    }

    /**
     * productInfo is set only by the first OnInit, or by the first one after a manual URL cleared
     * it. A PDP view is tracked on every OnInit.
     */
    private fun onInit(event: OnInit) {
        if (productInfo == null) {
            updateProductInfo(
                event.productId,
                event.offerId,
                event.sellerId,
                event.lastCategoryId
            )
        }
        analytics.trackPDPView(
            AdjustEventToken.MP_PDP_VIEW,
            mapOf("productId" to event.productId)
        )
    }

    /**
     * Ends the kick-off trace that onCreate started, traces the URL call and shows loading.
     */
    private fun onLoadUrlCalled() {
        pdpKickOffTracing.stop()
        performanceRepository.trace(webViewTracing, ON_URL_CALL)
        emitToEffects(ShowLoading)
    }

    /**
     * A null cookie is ignored. Otherwise the cookie is set in a coroutine.
     */
    private fun onManualCookieAdded(event: OnManualCookieAdded) {
        event.cookie?.let { cookie ->
            viewModelScope.launch {
                setCookieUseCase(true, cookie)
            }
        }
    }

    /**
     * Clearing productInfo lets the next OnInit fill it again. Until then, share does nothing and
     * a page change can rebuild the URL.
     */
    private fun onManualUrlAdded(event: OnManualUrlAdded) {
        event.url?.let { url ->
            productInfo = null
            _state.update { it.copy(url = url) }
            emitToEffects(ProductDetailEffect.LoadManualUrl(url))
        }
    }

    /**
     * Both null checks throw inside runCatching, and any failure is logged with no checkout. On
     * success, the queryParams map is turned into a string and passed to the normal checkout path,
     * which may defer it through login.
     */
    private fun onOnGoToCheckoutBnplClicked(event: OnGoToCheckoutBnplClicked) {
        runCatching {
            val payload = jsonUtil.getPayloadFromJson(event.payload)!!

            getQueryParamsFromPayload(payload)!!
        }.onSuccess { queryParams ->
            onGoToCheckoutClicked(jsonUtil.mapToQueryString(queryParams))
        }.onFailure {
            remoteLogger.logException(it)
        }
    }

    /**
     * Marks the load as finished and replaces the loading effect with content.
     */
    private fun onPageLoadFinished() {
        performanceRepository.trace(webViewTracing, ON_PAGE_LOAD_FINISHED)
        emitToEffects(ShowContent)
    }

    /**
     * Every page start also starts the first-interaction trace. urlChecker returns a throwable for
     * a URL that fails its check. The throwable is only logged, and loading is shown either way.
     */
    private fun onPageLoadStarted(event: OnPageLoadStarted) {
        pdpWebViewFirstInteractionPointTracing.start()
        performanceRepository.trace(webViewTracing, ON_PAGE_LOAD_STARTED)
        event.url?.let { url ->
            val throwable = urlChecker.checkUrl(
                url,
                Source.PDP
            )
            throwable?.let { remoteLogger.logException(it) }
        }
        emitToEffects(ShowLoading)
    }

    /**
     * A URL containing "product/" also gets the finished-load trace, so the product page trace is
     * closed even when the load fails. For example, a failing image URL without "product/" only
     * shows the error and is logged.
     */
    private fun onResourceLoadError(event: OnResourceLoadError) {
        if (event.url.contains("product/")) {
            performanceRepository.trace(webViewTracing, ON_PAGE_LOAD_FINISHED)
        }
        emitToEffects(ShowError(event.url))
        remoteLogger.logException(
            RuntimeException("Failed to load url '${event.url}' because of error '${event.errorDescription}'")
        )
    }

    /**
     * Emits nothing when no share intent can be built.
     */
    private fun onShareClicked() {
        getShareIntent()?.let {
            emitToEffects(ProductDetailEffect.ShareProduct(it))
        }
    }

    /**
     * A null URL gives false. Any URL that contains "checkout" anywhere gives true.
     */
    fun shouldOverrideUrlLoading(url: String?): Boolean = url?.contains("checkout") == true

    /**
     * OnAcceptConsent goes through the default checkout path with empty query parameters, not with
     * the saved pendingCheckoutQueryParams. OnAddToCartClicked only fetches the cart and tracks
     * the event.
     */
    fun dispatchEvent(event: ProductDetailEvent) {
        when (event) {
            OnCreate                             -> onCreate()
            is OnInit                            -> onInit(event)
            is OnManualUrlAdded                  -> onManualUrlAdded(event)
            is OnManualCookieAdded               -> onManualCookieAdded(event)
            OnLoadUrlCalled                      -> onLoadUrlCalled()
            is OnPageLoadStarted                 -> onPageLoadStarted(event)
            is OnPageLoadFinished                -> onPageLoadFinished()
            is OnResourceLoadError               -> onResourceLoadError(event)
            is OnShareClicked                    -> onShareClicked()
            is OnPageChanged                     -> updateProductInfo(event)
            OnGoToMPHomepage                     -> onGoToMPHomepageClicked()
            OnAddToCartClicked                   -> fetchCart()
            OnGoToCartClicked                    -> onGoToCartClicked()
            OnGoToCheckoutClicked                -> onGoToCheckoutClicked()
            is OnGoToCheckoutBnplClicked         -> onOnGoToCheckoutBnplClicked(event)
            OnAcceptConsent                      -> onGoToCheckoutClicked()
            OnCancelConsent                      -> navigateBackToHomeTab()
            OnGoToLogin                          -> login()
            is OnGoToMoreDeals                   -> onGoToMoreDealsClicked(event)
            is OnFirstInteractionPoint           -> onFirstInteractionPoint()
            NavigateBack                         -> navigateBack()
            is OnHistoryChange                   -> checkIsVariantPage(event.newUrl)
        }
    }
}
