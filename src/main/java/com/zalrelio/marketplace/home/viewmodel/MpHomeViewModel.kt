/*
 * Drives the marketplace home screen that hosts a web view: the UI passes HomeV2Event values to
 * dispatchEvent, which routes each one to a handler. A handler may update the HomeV2State flow,
 * emit one-shot HomeV2Effect values on the effects flow, record web-view performance traces, or
 * call navigation and logging collaborators. A pending destination and the entry-point source live
 * in mutable fields between events. OnInit stores the destination and OnResume stores the source
 * and requests consent. The consent events then read the source and release the stored destination
 * as a Navigate effect. Page-load events advance the trace from creation through URL call, load
 * start and load finish, while web-view click events parse a JSON payload to choose a destination.
 */
package com.zalrelio.marketplace.home.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.common.cart_badge.GetCartBadgeStateUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.consent.ui.ConsentAction
import com.zalrelio.marketplace.home.ui.ForwardingDirection
import com.zalrelio.marketplace.home.ui.HomeV2Effect
import com.zalrelio.marketplace.home.ui.HomeV2Event
import com.zalrelio.marketplace.home.ui.HomeV2State
import com.zalrelio.marketplace.home.ui.HomeWebViewEvent
import com.zalrelio.marketplace.home.ui.NavigationSource
import com.zalrelio.marketplace.performance.data.PerformanceMapper
import com.zalrelio.marketplace.performance.domain.PerformanceRepository
import com.zalrelio.marketplace.performance.domain.Screen
import com.zalrelio.marketplace.performance.domain.WebViewTraceKeys
import com.zalrelio.marketplace.performance.domain.WebviewTraceType
import com.zalrelio.marketplace.performance.tracing.custom_tracing.home.HomeFirstInteractionPointTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.home.HomeKickOffTracing
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.marketplace.util.JsonUtil
import com.zalrelio.marketplace.util.Source
import com.zalrelio.marketplace.util.UrlChecker
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.web.GetWebViewHeadersUseCase
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.ui.imageViewWithBadge.BadgeState
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Construction reads the base URL, headers and build flavor for the first state, and appends an
 * HMAC to cookies using the user agent.
 */
@HiltViewModel
class MpHomeViewModel @Inject constructor(
    private val analytics: Analytics,
    private val bottomNavigation: BottomNavigation,
    private val homeFirstInteractionPointTracing: HomeFirstInteractionPointTracing,
    private val homeKickOffTracing: HomeKickOffTracing,
    private val jsonUtil: JsonUtil,
    private val performanceMapper: PerformanceMapper,
    private val performanceRepository: PerformanceRepository,
    private val remoteLogger: RemoteLogger,
    private val urlChecker: UrlChecker,
    private val userAgentBuilder: UserAgentBuilder,
    private val appendHmacToCookiesUseCase: AppendHmacToCookiesUseCase,
    private val flavorUseCase: GetBuildFlavorUseCase,
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    getCartBadgeStateUseCase: GetCartBadgeStateUseCase,
    private val webViewHeadersUseCase: GetWebViewHeadersUseCase
) : ViewModel() {

    /**
     * Built by initialState during construction, so the base URL, headers and flavor check are
     * read once; afterwards only handleNavigationSource changes this state.
     */
    private val _state = MutableStateFlow(initialState())
    val state: StateFlow<HomeV2State> = _state.asStateFlow()
    /**
     * Lazy, so the use case is invoked once, on first read, and the same flow is returned
     * afterwards.
     */
    val cartBadgeState: StateFlow<BadgeState> by lazy { getCartBadgeStateUseCase() }

    /**
     * Pending destination set by OnInit and emitted once by forwardMpNavDirections, which then
     * clears it together with hasForwardingDirections and source.
     */
    var forwardingNavDirections: NavDirections? = null
    var hasForwardingDirections = false
    /**
     * Entry point recorded on OnResume and read when the consent effects pick a forwarding
     * direction.
     */
    var source: MarketplaceEntryPoint? = null

    /**
     * Created without replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted while nothing collects is lost.
     */
    private val _effects = MutableSharedFlow<HomeV2Effect>()
    val effects: SharedFlow<HomeV2Effect> = _effects

    /**
     * Mapped on the first trace call and reused for every trace step of the home screen.
     */
    private val webViewTracing: WebViewTraceKeys by lazy {
        performanceMapper.mapToWebViewPerformanceKeys(Screen.HOME)
    }

    /**
     * Set to PDP when a product is opened; handleNavigationSource copies the value it receives
     * into state and resets this field to Other.
     */
    var navigationSource: NavigationSource = NavigationSource.Other

    /**
     * Runs after _state is initialized, once per view model instance.
     */
    init {
        appendHmacToCookiesUseCase(getUserAgent())
    }

    /**
     * Each event runs in its own coroutine in viewModelScope, so suspending emits never block the
     * caller; handlers that call navigateTo or launch start yet another coroutine.
     */
    fun dispatchEvent(event: HomeV2Event) {
        viewModelScope.launch {
            when (event) {
                is HomeV2Event.OnInit -> onInit(event)
                is HomeV2Event.OnResume -> onResume(event)
                HomeV2Event.OnFirstInteractionPoint -> onFirstInteractionPoint()
                HomeV2Event.OnLoadUrlCalled -> onLoadUrlCalled()
                is HomeV2Event.OnPageLoadStarted -> onPageLoadStarted(event)
                HomeV2Event.OnPageLoadFinished -> onPageLoadFinished()
                is HomeV2Event.OnResourceLoadError -> onResourceLoadError(event)
                HomeV2Event.OnSearchClicked -> onSearchClicked()
                HomeV2Event.OnCartClicked -> onCartClicked()
                is HomeV2Event.OnAcceptConsent -> onConsentAccepted(event)
                HomeV2Event.OnCancelConsent -> onConsentCancelled()
                is HomeV2Event.OnNotLoggedIn -> forwardMpNavDirections()
                is HomeV2Event.OnWebViewEvent -> onWebViewEvent(event)
                is HomeV2Event.OnNavigationSourceChanged -> handleNavigationSource(
                    navigationSource
                )
            }
        }
    }

    /**
     * Emits the consent result first and only then any pending destination, so collectors see
     * consent before the forwarded navigation.
     */
    private suspend fun emitConsentGivenEffect(alreadyAccepted: Boolean) {
        _effects.emit(
            HomeV2Effect.OnConsentGiven(
                getForwardingDirectionFromSource(ConsentAction.ACCEPT, source),
                alreadyAccepted
            )
        )
        forwardMpNavDirections()
    }

    /**
     * Does nothing when no destination is pending; otherwise it emits the destination and clears
     * the pending fields, so that stored destination is not forwarded again.
     */
    private suspend fun forwardMpNavDirections() = forwardingNavDirections?.let {
        _effects.emit(HomeV2Effect.Navigate(it))
        forwardingNavDirections = null
        hasForwardingDirections = false
        source = null
    }

    private fun handleNavigationSource(source: NavigationSource) {
        _state.update { it.copy(navigationSource = source) }
        navigationSource = NavigationSource.Other
    }

    /**
     * The third value is true for every build flavor except PR.
     */
    private fun initialState(): HomeV2State {
        return HomeV2State(
            getBaseWebUrlUseCase(),
            webViewHeadersUseCase(),
            flavorUseCase() != BuildFlavor.PR
        )
    }

    /**
     * Launches a separate coroutine, so the caller returns before the effect is emitted.
     */
    private fun navigateTo(navDirections: NavDirections) {
        viewModelScope.launch {
            _effects.emit(HomeV2Effect.Navigate(navDirections))
        }
    }

    private fun onCartClicked() {
        // Records the cart click with the header origin before navigating to checkout.
        analytics.trackClickedOnCart("header")
        navigateTo(
            NavGraphDirections.actionLaunchCheckout(true)
        )
    }

    private fun onConsentAccepted(event: HomeV2Event.OnAcceptConsent) {
        viewModelScope.launch {
            emitConsentGivenEffect(event.alreadyAccepted)
        }
    }

    /**
     * Unlike acceptance, cancellation leaves the pending destination and source in place.
     */
    private fun onConsentCancelled() {
        viewModelScope.launch {
            _effects.emit(
                HomeV2Effect.OnConsentCancelled(
                    getForwardingDirectionFromSource(
                        ConsentAction.CANCEL,
                        source
                    )
                )
            )
        }
    }

    private fun onFirstInteractionPoint() {
        homeFirstInteractionPointTracing.stop()
    }

    private fun onInit(event: HomeV2Event.OnInit) {
        // The flag becomes true whatever value the event carries; the kick-off trace started below
        // is stopped by onLoadUrlCalled.
        hasForwardingDirections = true
        forwardingNavDirections = event.directions
        homeKickOffTracing.start()
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_CREATE)
    }

    /**
     * Switches screens through bottomNavigation directly rather than by emitting a Navigate
     * effect.
     */
    private fun onKCardClicked() {
        bottomNavigation.goToCoupons(
            CouponType.Marketplace
        )
    }

    private fun onLoadUrlCalled() {
        homeKickOffTracing.stop()
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_URL_CALL)
    }

    private fun onPageLoadFinished() {
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_PAGE_LOAD_FINISHED)
    }

    private fun onPageLoadStarted(event: HomeV2Event.OnPageLoadStarted) {
        // Starts the first-interaction trace that onFirstInteractionPoint stops.
        homeFirstInteractionPointTracing.start()
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_PAGE_LOAD_STARTED)
        // A null URL skips the check; a non-null checker result is sent to the remote logger as an
        // exception.
        event.url?.let { url -> urlChecker.checkUrl(url, Source.HOME)?.let(remoteLogger::logException) }
    }

    /**
     * For a payload whose product object is {"id":"42","unit":{"idUnit":"7"}}, this sets
     * navigationSource to PDP(42) and navigates to product details with ("42", "7", 0).
     */
    private fun onProductClicked(payload: String) {
        try {
            val payloadFromJson = jsonUtil.getPayloadFromJson(payload)!!
            val productJsonObject = payloadFromJson.getJSONObject(PARAM_PRODUCT)
            val productIdJson = productJsonObject.getString(PARAM_PRODUCT_ID)
            val productId = productIdJson!!
            // Only the numeric form of the id goes into navigationSource; a non-numeric id throws
            // here, before any navigation, and is handled by the catch below.
            navigationSource = NavigationSource.PDP(productId.toInt())
            // The product details action receives the id string itself, not the parsed number,
            // plus the unit id and DEFAULT_CATEGORY_ID.
            navigateTo(
                NavGraphDirections.actionLaunchProductDetails(
                    productJsonObject.getString(PARAM_PRODUCT_ID),
                    productJsonObject.getJSONObject(PARAM_UNIT).getString(PARAM_UNIT_ID),
                    DEFAULT_CATEGORY_ID
                )
            )
        } catch (throwable: Throwable) {
            // A null payload, a missing key or a bad id all end here, so a malformed click is only
            // logged and the screen stays where it is.
            remoteLogger.logException(throwable)
        }
    }

    private suspend fun onResourceLoadError(event: HomeV2Event.OnResourceLoadError) {
        // Records the finish step even on failure so the page-load trace is closed, then logs the
        // URL and error text and asks the UI to show an error for that URL.
        performanceRepository.trace(webViewTracing, WebviewTraceType.ON_PAGE_LOAD_FINISHED)
        remoteLogger.logException(
            RuntimeException("Failed to load url '${event.url}' because of error '${event.errorDescription}'"))

        _effects.emit(HomeV2Effect.ShowError(event.url))
    }

    private fun onResume(event: HomeV2Event.OnResume) {
        source = event.source
        // Consent is requested on every resume; the source stored just above is what the later
        // consent handlers read.
        viewModelScope.launch {
            _effects.emit(HomeV2Effect.RequestConsent)
        }
    }

    private fun onSearchClicked() {
        navigateTo(NavGraphDirections.actionLaunchSearch())
    }

    private fun onWebViewEvent(event: HomeV2Event.OnWebViewEvent) {
        when (event.webEvent) {
            HomeWebViewEvent.ON_DEAL_CLICKED -> {
                // Parse failures are swallowed by runCatching, and navigation to the deals results
                // happens whatever the payload holds.
                runCatching {
                    jsonUtil.getPayloadFromJson(event.payload)?.optString("targetUrl")
                }.getOrNull().let { searchTerm ->
                    navigateTo(
                        NavGraphDirections.actionLaunchSearchResults(
                            SearchWebViewType.Deals
                        )
                    )
                }
            }

            HomeWebViewEvent.ON_KCARD_CLICKED -> onKCardClicked()
            HomeWebViewEvent.ON_PRODUCT_CLICKED -> onProductClicked(event.payload)
        }
    }

    /**
     * Also called during construction, where its result is passed to the HMAC cookie step.
     */
    fun getUserAgent() = userAgentBuilder.getUserAgentString()

    /**
     * Maps entry point and action: a Profile source gives Profile with its direction on accept and
     * Profile(null) on cancel; any other or null source gives None on accept and SharedHome on
     * cancel.
     */
    @VisibleForTesting
    fun getForwardingDirectionFromSource(
        consentAction: ConsentAction,
        source: MarketplaceEntryPoint?
    ): ForwardingDirection {
        return if (source is MarketplaceEntryPoint.Profile) {
            when (consentAction) {
                ConsentAction.ACCEPT -> ForwardingDirection.Profile(source.direction)
                ConsentAction.CANCEL -> ForwardingDirection.Profile(null)
            }
        } else {
            when (consentAction) {
                ConsentAction.ACCEPT -> ForwardingDirection.None
                ConsentAction.CANCEL -> ForwardingDirection.SharedHome
            }
        }
    }

    companion object {
        /**
         * Category id passed to product details when a product is opened from the home page.
         */
        private const val DEFAULT_CATEGORY_ID = 0
        /**
         * Keys read from a product click payload: a product object holding id, with a nested unit
         * object holding idUnit.
         */
        private const val PARAM_PRODUCT = "product"
        private const val PARAM_PRODUCT_ID = "id"
        private const val PARAM_UNIT = "unit"
        private const val PARAM_UNIT_ID = "idUnit"
    }
}
