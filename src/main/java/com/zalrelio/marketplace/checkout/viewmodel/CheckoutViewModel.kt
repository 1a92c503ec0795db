/*
 * Drives the checkout web view screen. It holds a CheckoutState (current url, which web section is
 * showing, headers, pending download url) and emits one-shot CheckoutEffect values that the UI
 * collects through getEffects. Most UI events enter through dispatchEvent, which runs each handler
 * in viewModelScope, while web view callbacks such as shouldOverrideUrlLoading and handleBack are
 * called directly. The url seen at each page start sets webState (cart, checkout or confirmation),
 * and that value later decides how back presses and session changes are handled. Performance
 * traces are started and stopped at create, url load, page start, page finish and first
 * interaction.
 */
package com.zalrelio.marketplace.checkout.viewmodel

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewEvent
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.session.domain.RefreshSessionUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.google_pay.domain.GetGooglePayAvailabilityUseCase
import com.zalrelio.marketplace.google_pay.domain.GetGooglePaymentDataTaskUseCase
import com.zalrelio.marketplace.google_pay.domain.GooglePayResponseToWebViewPayloadUseCase
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase
import com.zalrelio.marketplace.performance.data.PerformanceMapper
import com.zalrelio.marketplace.performance.domain.PerformanceRepository
import com.zalrelio.marketplace.performance.domain.Screen
import com.zalrelio.marketplace.performance.domain.WebViewTraceKeys
import com.zalrelio.marketplace.performance.domain.WebviewTraceType
import com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout.CheckoutFirstInteractionPointTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout.CheckoutKickOffTracing
import com.zalrelio.marketplace.util.JsonUtil
import com.zalrelio.marketplace.util.Source
import com.zalrelio.marketplace.util.UrlChecker
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.web.GetWebViewHeadersUseCase
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every dependency. Construction already has side effects, because initialState and
 * init call the header and HMAC cookie use cases before any event arrives.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val analytics: Analytics,
    private val urlChecker: UrlChecker,
    private val remoteLogger: RemoteLogger,
    private val cartRepository: CartRepository,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val webViewHeadersUseCase: GetWebViewHeadersUseCase,
    private val getBuildFlavor: GetBuildFlavorUseCase,
    private val getGooglePayAvailabilityUseCase: GetGooglePayAvailabilityUseCase,
    private val getGooglePaymentDataTaskUseCase: GetGooglePaymentDataTaskUseCase,
    private val getGooglePayResponseToWebViewPayloadUseCase: GooglePayResponseToWebViewPayloadUseCase,
    private val loginUseCase: LoginUseCase,
    private val performanceRepository: PerformanceRepository,
    private val performanceMapper: PerformanceMapper,
    private val checkoutFirstInteractionPointTracing: CheckoutFirstInteractionPointTracing,
    private val checkoutKickOffTracing: CheckoutKickOffTracing,
    private val jsonUtil: JsonUtil,
    private val appendHmacToCookiesUseCase: AppendHmacToCookiesUseCase,
    private val userAgentBuilder: UserAgentBuilder,
    private val isMpHomeWebViewUseCase: IsMpHomeWebViewUseCase,
) : ViewModel() {

    /**
     * Starts with an empty url and WebState.NONE, and stays that way until onCreate picks the cart
     * or checkout url.
     */
    private val _state = MutableStateFlow(initialState())
    val state: StateFlow<CheckoutState> = _state

    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber has taken the
     * value, and a value emitted while there are no subscribers is lost.
     */
    private val _effects = MutableSharedFlow<CheckoutEffect>()

    /**
     * Holds the collector started by onRefreshSession so that the next refresh can cancel it. It
     * stays null until the first refresh.
     */
    private var sessionStatusJob: Job? = null

    /**
     * Computed on the first trace call and reused for every later trace, so all checkout traces
     * share the same keys.
     */
    private val webViewTracing: WebViewTraceKeys by lazy {
        performanceMapper.mapToWebViewPerformanceKeys(Screen.CHECKOUT)
    }

    /**
     * Runs once per view model with the same user agent string that getUserAgent returns to the
     * web view.
     */
    init {
        appendHmacToCookiesUseCase.invoke(getUserAgent())
    }

    /**
     * Debugging is enabled for every build flavor except PR. An empty url or downloadUrl means
     * nothing has been chosen yet.
     */
    private fun initialState(): CheckoutState = CheckoutState(
        headers = webViewHeadersUseCase.invoke(),
        debuggingEnabled = getBuildFlavor() != BuildFlavor.PR,
        url = "",
        webState = CheckoutState.WebState.NONE,
        webViewCreated = false,
        downloadUrl = ""
    )

    /**
     * The path is appended directly to the base url, so the base must end with a slash, giving
     * "<base>checkout/cart". The value is rebuilt on each read, so it follows any change in the
     * base url.
     */
    private val cartUrl: String
        get() = "${getBaseWebUrlUseCase.invoke()}checkout/cart"

    /**
     * Built the same way as cartUrl, without the "/cart" suffix. Query parameters are added only
     * in onCreate.
     */
    private val checkoutUrl: String
        get() = "${getBaseWebUrlUseCase.invoke()}checkout"

    /**
     * The same string is used for the HMAC cookies in init, so the web view and its cookies agree
     * on the agent.
     */
    fun getUserAgent(): String {
        return userAgentBuilder.getUserAgentString(CHECKOUT_CONFIRMATION_WEBVIEW_USER_AGENT)
    }

    /**
     * Routes native navigation through the effects stream, so the UI performs the actual
     * navigation.
     */
    private suspend fun navigateTo(navDirections: NavDirections) {
        _effects.emit(CheckoutEffect.Navigate(navDirections))
    }

    /**
     * Loads the cart inside the existing web view instead of leaving the screen. It is reached
     * through onBackFromCheckout when the checkout page has no web history.
     */
    suspend fun navigateToCart() {
        _effects.emit(CheckoutEffect.LoadUrl(cartUrl))
    }

    /**
     * Collection runs for as long as the session flow stays active, so it does not return after a
     * single state.
     */
    private suspend fun observeSessionStatus() {
        // LoggedIn is handed to onLoggedIn, and Error is forwarded with its message. Any other
        // state recreates the web view only while the cart is showing, so a logged-out checkout or
        // confirmation page gets no effect here.
        getSessionStatusUseCase().collect { state ->
            when (val currentState = state.currentState) {
                is SessionState.LoggedIn -> onLoggedIn()
                is SessionState.Error -> _effects.emit(CheckoutEffect.OnSessionError(currentState.message))
                else -> {
                    if (_state.value.webState == CheckoutState.WebState.CART) {
                        _effects.emit(CheckoutEffect.OnCreateWebview(_state.value.url))
                    }
                }
            }
        }
    }

    suspend fun onBackClicked() {
        _effects.emit(CheckoutEffect.NavigateBack)
    }

    /**
     * The cart reset is launched in its own coroutine, so the analytics below do not wait for it.
     * The purchase event is sent before revenue is read, so a payload without "revenue" still
     * tracks the purchase and only skips the commission; the JSONException is logged.
     */
    private fun onCheckoutCompleted(payload: String) {
        viewModelScope.launch {
            cartRepository.reset()
        }
        // A payload that cannot be parsed, meaning a null result, skips analytics with no log.
        jsonUtil.getPayloadFromJson(payload)?.also { data ->
            runCatching {
                val checkout = data.getJSONObject(PARAM_CHECKOUT)
                val currency = checkout.getString(PARAM_CURRENCY)
                val transactionId = checkout.getString(PARAM_TRANSACTION_ID)
                // The gross value is merchandise plus shipping. For example, gmv 40.0 and
                // shipping_cost 4.5 are tracked as 44.5.
                val grossMerchandiseValue =
                    checkout.getDouble(PARAM_GMV) + checkout.getDouble(PARAM_SHIPPING_COST)
                analytics.trackPurchaseFromWebview(
                    transactionId,
                    grossMerchandiseValue,
                    currency
                )
                val revenue = checkout.getDouble(PARAM_REVENUE)
                analytics.trackPurchaseCommission(revenue, currency)
            }.onFailure(remoteLogger::logException)
        }
    }

    /**
     * Goes home with no forward target, unlike onGoToProfileClicked, which asks home to forward to
     * the profile.
     */
    private suspend fun onContinueShoppingClicked() {
        _effects.emit(
            CheckoutEffect.NavigateToHome(
                forwardDirection = CheckoutForwardDirection.NONE,
                isMpHomeWebView = isMpHomeWebViewUseCase()
            )
        )
    }

    /**
     * With navigateToCart the plain cart url is used and queryParams are ignored. Otherwise the
     * event's query parameters are appended to the checkout url. The kick-off trace started here
     * is stopped in onLoadUrlCalled.
     */
    fun onCreate(event: CheckoutEvent.OnCreate) {
        _state.update {
            if (event.navigateToCart) {
                it.copy(url = cartUrl, webState = CheckoutState.WebState.CART)
            } else {
                it.copy(
                    url = jsonUtil.appendQueryParamsToUrl(checkoutUrl, event.queryParams),
                    webState = CheckoutState.WebState.CHECKOUT
                )
            }
        }
        checkoutKickOffTracing.start()
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_CREATE)
    }

    /**
     * Any failure while building the request, such as an unparsable url or a Downloads directory
     * that cannot be used, is logged and no StartDownload is emitted. The file name is guessed
     * from the url alone, so ".../invoice.pdf" is saved as "invoice.pdf".
     */
    suspend fun onDownload(url: String) {
        runCatching {
            DownloadManager.Request(Uri.parse(url))
                .apply {
                    allowScanningByMediaScanner()
                    setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, null, null)
                    )
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }.also {
                    _effects.emit(CheckoutEffect.StartDownload(url, it))
                }
        }.onFailure {
            // Cancellation is rethrown so that a cancelled coroutine really stops instead of being
            // logged as a download failure.
            if (it is CancellationException) throw it
            remoteLogger.logException(it)
        }
    }

    /**
     * The url comes from state, not the event, so onDownloadUrlChanged or shouldOverrideUrlLoading
     * must have stored it first. Without permission, the same url is handed to the browser.
     */
    suspend fun onDownloadPermissionCheck(event: CheckoutEvent.OnDownloadPermissionCheck) {
        val url = state.value.downloadUrl
        if (event.isGranted) {
            onDownload(url)
        } else {
            _effects.emit(CheckoutEffect.OpenUrlInBrowser(url))
        }
    }

    fun onDownloadUrlChanged(event: CheckoutEvent.OnDownloadUrlChanged) {
        _state.update { it.copy(downloadUrl = event.url) }
    }

    fun onDownloadUrlCleared() {
        _state.update { it.copy(downloadUrl = "") }
    }

    /**
     * Closes the trace that onPageLoadStarted starts on every page start.
     */
    fun onFirstInteractionPoint() {
        checkoutFirstInteractionPointTracing.stop()
    }

    /**
     * Returned directly to the caller rather than through effects, so the UI resolves the Google
     * Pay task itself. GOOGLE_PAY_CLICKED is deliberately a no-op in onWebViewEvent.
     */
    fun getPaymentTask(payload: String): Task<PaymentData> {
        return getGooglePaymentDataTaskUseCase.invoke(payload)
    }

    /**
     * Reads the session state once. If the user is not logged in, the login flow runs and, when it
     * reports success, this method checks again. A login that returns false emits nothing, so the
     * cart stays where it was.
     */
    private suspend fun onGoToCheckoutClicked() {
        if (getSessionStatusUseCase().value.currentState is SessionState.LoggedIn) {
            _effects.emit(CheckoutEffect.LoadUrl(checkoutUrl))
        } else {
            if (loginUseCase()) {
                onGoToCheckoutClicked()
            }
        }
    }

    private suspend fun onGoToProfileClicked() {
        _effects.emit(
            CheckoutEffect.NavigateToHome(
                forwardDirection = CheckoutForwardDirection.PROFILE,
                isMpHomeWebView = isMpHomeWebViewUseCase()
            )
        )
    }

    /**
     * Converts the raw Google Pay response into the payload the web page expects before it is
     * emitted.
     */
    suspend fun onGooglePayResponseReceived(event: CheckoutEvent.OnGooglePayResponseReceived) {
        val payload = getGooglePayResponseToWebViewPayloadUseCase.invoke(event.googlePayResponse)
        _effects.emit(CheckoutEffect.OnGooglePayResponseReceived(payload))
    }

    /**
     * Ends the kick-off trace from onCreate and records the url-call point on the web view trace.
     */
    fun onLoadUrlCalled() {
        checkoutKickOffTracing.stop()
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_URL_CALL)
    }

    /**
     * When no web view exists yet, one is created with the current url. When it already exists,
     * only the confirmation page is reloaded, and cart or checkout pages are left as they are.
     */
    private suspend fun onLoggedIn() {
        if (_state.value.webViewCreated) {
            if (_state.value.webState == CheckoutState.WebState.CHECKOUT_CONFIRMATION) {
                _effects.emit(CheckoutEffect.LoadUrl(_state.value.url))
            }
        } else {
            _effects.emit(CheckoutEffect.OnCreateWebview(_state.value.url))
        }
    }

    /**
     * The web view is reloaded only after a successful login. A cancelled or failed login leaves
     * the page untouched.
     */
    private suspend fun onLoginClicked() {
        if (loginUseCase()) {
            _effects.emit(CheckoutEffect.ReloadWebView)
        }
    }

    /**
     * The url is stored before the effect goes out, so a later OnCreateWebview or LoadUrl from the
     * session flow reuses the manual url.
     */
    suspend fun onManualUrlAdded(event: CheckoutEvent.OnManualUrlAdded) {
        _state.update { it.copy(url = event.url) }
        _effects.emit(CheckoutEffect.OnManualUrlAdded(event.url))
    }

    /**
     * Records the finish point and then swaps the loading view for content.
     */
    suspend fun onPageLoadFinished(event: CheckoutEvent.PageLoadFinished) {
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_PAGE_LOAD_FINISHED)
        _effects.emit(CheckoutEffect.ShowContent)
    }

    /**
     * Confirmation is checked before cart. For example, "<base>checkout/confirmation/123" gives
     * CHECKOUT_CONFIRMATION, and "<base>checkout/cart" gives CART; both store the url. Any other
     * url only switches to CHECKOUT and keeps the previous url. A null url leaves state alone, but
     * ShowLoading is still emitted.
     */
    suspend fun onPageLoadStarted(event: CheckoutEvent.PageLoadStarted) {
        checkoutFirstInteractionPointTracing.start()
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_PAGE_LOAD_STARTED)
        // A non-null result from urlChecker is treated as an exception to log. Loading continues
        // either way.
        event.url?.let { url ->
            urlChecker.checkUrl(url, Source.CHECKOUT)?.also { remoteLogger.logException(it) }
            if (url.contains("checkout/confirmation/")) {
                _state.update {
                    it.copy(
                        url = event.url,
                        webState = CheckoutState.WebState.CHECKOUT_CONFIRMATION
                    )
                }
            } else if (event.url.contains("checkout/cart")) {
                _state.update {
                    it.copy(
                        url = event.url,
                        webState = CheckoutState.WebState.CART
                    )
                }
            } else {
                _state.update {
                    it.copy(
                        webState = CheckoutState.WebState.CHECKOUT
                    )
                }
            }
        }
        _effects.emit(CheckoutEffect.ShowLoading)
    }

    /**
     * The !! turns an unparsable payload into an exception that is caught and logged, so no
     * navigation happens. A missing categoryId falls back to DEFAULT_CATEGORY_ID.
     */
    private suspend fun onProductClicked(payload: String) {
        runCatching {
            val result = jsonUtil.parseDataFromJson(payload, CheckoutResult::class.java)!!
            navigateTo(
                NavGraphDirections.actionLaunchProductDetails(
                    productId = result.productId,
                    offerId = result.unitId,
                    lastCategoryId = result.categoryId ?: DEFAULT_CATEGORY_ID
                )
            )
        }.onFailure {
            remoteLogger.logException(it)
        }
    }

    /**
     * The recommender payload nests the item under "product". A missing id or unitId throws and is
     * logged, while a missing categoryId becomes DEFAULT_CATEGORY_ID through optInt.
     */
    private suspend fun onRecommenderClicked(payload: String) {
        runCatching {
            val product = jsonUtil.getPayloadFromJson(payload)!!.getJSONObject(PARAM_PRODUCT)
            navigateTo(
                NavGraphDirections.actionLaunchProductDetails(
                    productId = product.getString(PARAM_PRODUCT_ID),
                    offerId = product.getString(PARAM_UNIT_ID),
                    lastCategoryId = product.optInt(PARAM_CATEGORY_ID, DEFAULT_CATEGORY_ID)
                )
            )
        }.onFailure {
            remoteLogger.logException(it)
        }
    }

    /**
     * Each refresh replaces the previous status collector, so a repeated refresh keeps a single
     * one.
     */
    suspend fun onRefreshSession() {
        // The refresh call comes first, then the old collector is cancelled and a new one started.
        // The new collector therefore handles the state that follows the refresh.
        refreshSessionUseCase(true)
        sessionStatusJob?.cancel()
        sessionStatusJob = viewModelScope.launch { observeSessionStatus() }
    }

    suspend fun onResourceLoadError(event: CheckoutEvent.ResourceLoadError) {
        // A failed load closes the web view trace with the same finish type as a successful one,
        // so the trace does not stay open.
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_PAGE_LOAD_FINISHED)
        remoteLogger.logException(
            RuntimeException("Failed to load url '${event.url}' because of error '${event.errorDescription}'")
        )
        _effects.emit(CheckoutEffect.ShowError(event.url))
    }

    suspend fun onSearchClicked() {
        _effects.emit(CheckoutEffect.Navigate(NavGraphDirections.actionLaunchSearch()))
    }

    /**
     * Runs after a quantity change or removal in the cart page, so the native cart count is
     * fetched again.
     */
    private suspend fun onUpdateCartCount() {
        cartRepository.fetch()
    }

    /**
     * Two web events that share a handler, such as product clicks from cart and from confirmation,
     * are listed together. GOOGLE_PAY_CLICKED does nothing here.
     */
    suspend fun onWebViewEvent(event: CheckoutEvent.OnWebViewEvent) {
        when (event.webEvent) {
            CheckoutWebViewEvent.CONFIRMATION_PRODUCT_CLICKED,
            CheckoutWebViewEvent.CART_PRODUCT_CLICKED -> onProductClicked(event.payload)

            CheckoutWebViewEvent.CONFIRMATION_GO_TO_PROFILE_CLICKED -> onGoToProfileClicked()

            CheckoutWebViewEvent.CONFIRMATION_CHECKOUT_COMPLETED -> onCheckoutCompleted(event.payload)

            CheckoutWebViewEvent.CONFIRMATION_CONTINUE_SHOPPING_CLICKED,
            CheckoutWebViewEvent.CART_CONTINUE_SHOPPING_CLICKED -> onContinueShoppingClicked()

            CheckoutWebViewEvent.CART_GO_TO_CHECKOUT_CLICKED -> onGoToCheckoutClicked()

            CheckoutWebViewEvent.CART_LOGIN_CLICKED -> onLoginClicked()

            CheckoutWebViewEvent.CART_PRODUCT_QUANTITY_CHANGED,
            CheckoutWebViewEvent.CART_PRODUCT_REMOVED -> onUpdateCartCount()

            CheckoutWebViewEvent.CART_RECOMMENDER_ITEM_CLICKED -> onRecommenderClicked(event.payload)

            // The payload string from the web page goes to the overload that takes a String.
            // dispatchEvent instead calls the overload that takes the typed event.
            CheckoutWebViewEvent.GOOGLE_PAY_AVAILABILITY_CHECK -> onGooglePayAvailabilityCheck(
                event.payload
            )

            CheckoutWebViewEvent.GOOGLE_PAY_CLICKED -> Unit
        }
    }

    suspend fun openUrlInBrowser(url: String) {
        _effects.emit(CheckoutEffect.OpenUrlInBrowser(url))
    }

    /**
     * All three conditions must hold. The web view has more than one history entry, the previous
     * page url contains "confirmation", and the target url does not contain the base url. For
     * example, a partner link tapped on the confirmation page opens externally.
     */
    private fun shouldOpenExternalUrl(url: String, navigationState: WebViewNavigationState): Boolean {
        return navigationState.historySize > 1 &&
            navigationState.previousPageUrl?.contains(CONFIRMATION_PATH) == true &&
            !url.contains(getBaseWebUrlUseCase.invoke())
    }

    /**
     * Each event gets its own coroutine in viewModelScope, so a handler that suspends, for example
     * while waiting for login or an emit, does not hold back later events.
     */
    fun dispatchEvent(event: CheckoutEvent) {
        viewModelScope.launch {
            when (event) {
                is CheckoutEvent.OnCreate -> onCreate(event)
                is CheckoutEvent.OnLoadUrlCalled -> onLoadUrlCalled()
                is CheckoutEvent.PageLoadStarted -> onPageLoadStarted(event)
                is CheckoutEvent.PageLoadFinished -> onPageLoadFinished(event)
                is CheckoutEvent.ResourceLoadError -> onResourceLoadError(event)
                is CheckoutEvent.RefreshSession -> onRefreshSession()
                is CheckoutEvent.OnFirstInteractionPoint -> onFirstInteractionPoint()
                is CheckoutEvent.OnBackClicked -> onBackClicked()
                is CheckoutEvent.OnDownloadPermissionCheck -> onDownloadPermissionCheck(event)
                is CheckoutEvent.OnDownloadUrlChanged -> onDownloadUrlChanged(event)
                is CheckoutEvent.OnDownloadUrlCleared -> onDownloadUrlCleared()
                is CheckoutEvent.OnDownload -> onDownload(event.url)
                is CheckoutEvent.OnOpenUrlInBrowser -> openUrlInBrowser(event.url)
                is CheckoutEvent.OnGooglePayAvailabilityCheck -> onGooglePayAvailabilityCheck(event)
                is CheckoutEvent.OnGooglePayResponseReceived -> onGooglePayResponseReceived(event)
                is CheckoutEvent.OnManualUrlAdded -> onManualUrlAdded(event)
                CheckoutEvent.OnSearchClicked -> onSearchClicked()
                is CheckoutEvent.OnWebViewEvent -> onWebViewEvent(event)
                is CheckoutEvent.onBackFromCheckout -> navigateToCart()
            }
        }
    }

    /**
     * Url-bearing effects are rebuilt through copy with the same url, and all others pass through
     * unchanged. Each call builds a new shared flow that starts collecting at once and lives until
     * viewModelScope ends. With replay 0, an effect reaches only collectors that are subscribed
     * when it passes.
     */
    fun getEffects(): SharedFlow<CheckoutEffect> =_effects
        .map {
            when (it) {
                is CheckoutEffect.LoadUrl -> it.copy(it.url)
                is CheckoutEffect.OnCreateWebview -> it.copy(it.url)
                is CheckoutEffect.OpenUrlInBrowser -> it.copy(it.url)
                is CheckoutEffect.ShowError -> it.copy(it.url)
                is CheckoutEffect.OnManualUrlAdded -> it.copy(it.url)
                is CheckoutEffect.StartDownload -> it.copy(it.url)
                else -> it
            }
        }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 0
        )

    /**
     * Back presses are ignored on the confirmation page. Otherwise web history is used first. With
     * no history, checkout falls back to the cart page, and any other state pops the screen.
     */
    fun handleBack(canGoBack: Boolean) {
        if (_state.value.webState == CheckoutState.WebState.CHECKOUT_CONFIRMATION) return
        if (canGoBack) {
            viewModelScope.launch {
                _effects.emit(CheckoutEffect.WebViewGoBack)
            }
        } else {
            if (_state.value.webState == CheckoutState.WebState.CHECKOUT) {
                dispatchEvent(CheckoutEvent.onBackFromCheckout)
            } else {
                viewModelScope.launch {
                    _effects.emit(CheckoutEffect.PopBackStack)
                }
            }
        }
    }

    /**
     * A url ending in ".pdf" is stored as the pending download and returns false, so the web view
     * keeps handling it. Returning true means the url was handed to an external app through
     * OpenExternalUrl.
     */
    fun shouldOverrideUrlLoading(url: String, navigationState: WebViewNavigationState): Boolean {
        return if (url.endsWith(PDF_EXTENSION)) {
            _state.update {
                it.copy(downloadUrl = url)
            }
            false
        } else {
            if (shouldOpenExternalUrl(url, navigationState)) {
                viewModelScope.launch {
                    _effects.emit(CheckoutEffect.OpenExternalUrl(url))
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Reads the setup payload from the typed event and emits the same OnGooglePayAvailable effect
     * as the String overload below.
     */
    private suspend fun onGooglePayAvailabilityCheck(event: CheckoutEvent.OnGooglePayAvailabilityCheck) {
        val isReady = getGooglePayAvailabilityUseCase(event.googlePaySetupPayload)
        _effects.emit(
            CheckoutEffect.OnGooglePayAvailable(
                isAvailable = isReady,
            )
        )
    }

    /**
     * Used for the availability check raised from inside the web page, where the payload arrives
     * as a raw string.
     */
    private suspend fun onGooglePayAvailabilityCheck(googlePaySetupPayload: String) {
        val isReady = getGooglePayAvailabilityUseCase.invoke(googlePaySetupPayload)
        _effects.emit(
            CheckoutEffect.OnGooglePayAvailable(
                isAvailable = isReady,
            )
        )
    }

    companion object {
        private const val CONFIRMATION_PATH = "confirmation"
        /**
         * Used as the category whenever a product payload has no category id.
         */
        private const val DEFAULT_CATEGORY_ID = 0
        private const val PDF_EXTENSION = ".pdf"
        /**
         * Passed to the user agent builder for both the web view and the HMAC cookies.
         */
        private const val CHECKOUT_CONFIRMATION_WEBVIEW_USER_AGENT = "cowv_true"

        // JSON Keys
        private const val PARAM_PRODUCT = "product"
        /**
         * Shares the key "id" with PARAM_TRANSACTION_ID. The two are read from different objects,
         * "product" and "checkout".
         */
        private const val PARAM_PRODUCT_ID = "id"
        private const val PARAM_UNIT_ID = "unitId"
        private const val PARAM_CATEGORY_ID = "categoryId"
        private const val PARAM_CHECKOUT = "checkout"
        private const val PARAM_CURRENCY = "currency"
        private const val PARAM_TRANSACTION_ID = "id"
        /**
         * Added to PARAM_SHIPPING_COST to form the gross merchandise value sent with the purchase
         * event.
         */
        private const val PARAM_GMV = "gmv"
        private const val PARAM_SHIPPING_COST = "shipping_cost"
        private const val PARAM_REVENUE = "revenue"
    }
}
