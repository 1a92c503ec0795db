/*
 * Acts as the state and event hub behind a search-results WebView screen: the UI sends every event
 * through dispatchEvent, and the view model answers with a StateFlow of screen state and a
 * SharedFlow of one-off effects such as loading, content, error and navigation. Page lifecycle
 * events are expected in the order create, load-url call, page-load started, then page-load
 * finished; each step stops the performance traces begun by the step before it and starts the next
 * ones. Page and product payloads arrive as JSON strings and are parsed into page titles or
 * product-detail navigation. The view model also holds the WebView weakly and destroys it when
 * cleared.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import com.zalrelio.marketplace.common.session.domain.SetCookieUseCase
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase
import com.zalrelio.marketplace.performance.tracing.custom_tracing.SearchKickOffTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.SearchWebViewFirstInteractionPointTracing
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnBackClicked
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnCartClicked
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnFirstInteractionPoint
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnGoToMPHomepageClicked
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnLoadUrlCalled
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnManualCookieAdded
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnManualUrlAdded
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnPageLoadFinished
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnPageLoadStarted
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnPageViewed
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnProductClicked
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnResourceLoadError
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnRetryClicked
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent.OnSearchClicked
import com.zalrelio.marketplace.search.usecase.GetSearchURLUseCase
import com.zalrelio.marketplace.util.JsonUtil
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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchResultsV2ViewModel @Inject constructor(
    private val analytics: Analytics,
    private val remoteLogger: RemoteLogger,
    private val firebasePerformanceManager: FirebasePerformanceManager,
    getCartCountUseCase: GetCartCountUseCase,
    private val getSearchURLUseCase: GetSearchURLUseCase,
    private val getBuildFlavor: GetBuildFlavorUseCase,
    private val webViewHeadersUseCase: GetWebViewHeadersUseCase,
    private val setCookieUseCase: SetCookieUseCase,
    private val searchWebViewFirstInteractionPointTracing: SearchWebViewFirstInteractionPointTracing,
    private val searchKickOffTracing: SearchKickOffTracing,
    private val jsonUtil: JsonUtil,
    private val appendHmacToCookiesUseCase: AppendHmacToCookiesUseCase,
    private val userAgentBuilder: UserAgentBuilder,
    private val isMpHomeWebViewUseCase: IsMpHomeWebViewUseCase,
) : ViewModel() {

    // The WebView is held through a weak reference.
    private var _cachedWebView: WeakReference<WebView>? = null
    /**
     * Reads return null once the WebView has been garbage collected, and assigning null clears the
     * reference instead of wrapping null.
     */
    var cachedWebView: WebView?
        get() = _cachedWebView?.get()
        set(value) {
            _cachedWebView = value?.let { WeakReference(it) }
        }

    /**
     * Written only by the OnSaveWebViewState event, so the UI can read back whatever state it
     * saved earlier.
     */
    var webViewState: WebViewState? = null
        private set
    /**
     * Both getters call their use case or builder again on every read rather than caching a value.
     */
    val headers: Map<String, String> get() = webViewHeadersUseCase()
    val userAgent: String get() = userAgentBuilder.getUserAgentString()

    private val _state: MutableStateFlow<SearchResultsWebviewState> =
        MutableStateFlow(initialState())
    val state: StateFlow<SearchResultsWebviewState> = _state.asStateFlow()

    /**
     * Eagerly starts collecting the cart count as soon as the view model is built, so the badge
     * shows BadgeState(0) until the first count arrives.
     */
    val badgeState: StateFlow<BadgeState> = getCartCountUseCase()
        .map { BadgeState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BadgeState(0))

    /**
     * With no replay and no buffer, an effect emitted while nothing is collecting is dropped, and
     * emit suspends until active collectors take it.
     */
    private val _effects = MutableSharedFlow<SearchResultsWebViewEffect>()
    val effects: SharedFlow<SearchResultsWebViewEffect> = _effects.asSharedFlow()

    /**
     * Holds every trace name already stopped; both tracing helpers consult it so a trace list is
     * handled only once.
     */
    private val trackedTraces: MutableList<String> = mutableListOf()
    /**
     * Starts at 1 and moves to 2 on the first load-finished event and to 3 on the second.
     */
    private var onLoadFinishedCount: Int = DEFAULT_LOAD_FINISH_COUNT

    init {
        // Runs once at construction, passing the current user-agent string to the HMAC cookie use
        // case.
        appendHmacToCookiesUseCase(userAgent)
    }

    /**
     * OnLoadUrlCalled and OnCartClicked are matched by equality rather than by type.
     */
    fun dispatchEvent(event: SearchResultsWebViewEvent) {
        when (event) {
            is SearchResultsWebViewEvent.OnCreate -> onCreate(event)
            OnLoadUrlCalled -> onLoadUrlCalled()
            is OnManualUrlAdded -> onManualURLAdded(event.url)
            is OnManualCookieAdded -> onManualCookieAdded(event)
            is OnPageLoadStarted -> onPageLoadStarted()
            is OnPageLoadFinished -> onPageLoadFinished()
            is OnBackClicked -> onBackClicked()
            is OnSearchClicked -> onSearchClicked()
            is OnRetryClicked -> onRetryClicked()
            is OnGoToMPHomepageClicked -> onGoToMPHomepageClicked()
            is OnResourceLoadError -> onResourceLoadError(event)
            OnCartClicked -> onCartClicked()
            is OnProductClicked -> onProductClicked(event)
            is OnPageViewed -> onPageViewed(event)
            is SearchResultsWebViewEvent.OnSaveWebViewState -> webViewState = event.webViewState
            is OnFirstInteractionPoint -> onFirstInteractionPoint()
        }
    }

    /**
     * Returns at once; the emit runs in its own coroutine in viewModelScope and is cancelled with
     * it.
     */
    private fun emitToEffects(effect: SearchResultsWebViewEffect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }

    private fun startPerformanceTracing(traces: List<String>) {
        // The check is all-or-nothing: if even one name in the list has not been stopped yet,
        // every name in the list is started again.
        if (trackedTraces.containsAll(traces)) return
        firebasePerformanceManager.startTraces(traces)
    }

    private fun finishPerformanceTracing(traces: List<String>) {
        // Same all-or-nothing rule: a list whose names were all stopped earlier is skipped,
        // otherwise every name is stopped and recorded.
        if (trackedTraces.containsAll(traces)) return
        firebasePerformanceManager.stopTraces(traces)
        trackedTraces.addAll(traces)
    }

    /**
     * The following parsers swallow any failure, such as a missing key or a wrong type, and fall
     * back to a default: an empty string for ids, null for the title and 0 for the category.
     */
    private fun getProductIdFromJson(productPayload: JSONObject): String =
        try {
            productPayload.getString(PARAM_ID)
        } catch (throwable: Throwable) {
            ""
        }

    private fun getUnitIdFromJson(productPayload: JSONObject): String =
        try {
            // For {"unit":{"idUnit":"7"}} this yields "7"; without a "unit" object it yields "".
            productPayload.getJSONObject(PARAM_UNIT).getString(PARAM_ID_UNIT)
        } catch (throwable: Throwable) {
            ""
        }

    private fun getPageTitle(payload: JSONObject): String? =
        try {
            payload.getJSONObject(PARAM_PAGE).getString(PARAM_TITLE)
        } catch (throwable: Throwable) {
            null
        }

    private fun getCategoryIdFromJson(payload: JSONObject): Int =
        try {
            // For {"category":{"id":3}} this yields 3; a missing "category" object gives 0.
            payload.getJSONObject(PARAM_CATEGORY).getInt(PARAM_ID)
        } catch (throwable: Throwable) {
            0
        }

    private fun initialState(): SearchResultsWebviewState {
        val flavor = getBuildFlavor()

        // Both flags are true for every build flavor except BuildFlavor.PR.
        return SearchResultsWebviewState(
            isInitialized = false,
            isLoading = false,
            searchTerm = null,
            url = null,
            isAddButtonVisible = flavor != BuildFlavor.PR,
            debuggingEnabled = flavor != BuildFlavor.PR
        )
    }

    private fun onCreate(event: SearchResultsWebViewEvent.OnCreate) {
        searchKickOffTracing.start()
        // Opens the four kickoff traces that the load-url call, load-started and the first two
        // load-finished events close later.
        startPerformanceTracing(
            listOf(
                "mp_search_result_kickoff_to_url_call",
                "mp_search_result_kickoff_to_load_started",
                "mp_search_result_kickoff_to_load_finished_1",
                "mp_search_result_kickoff_to_load_finished_2"
            )
        )
        // Only a SearchResult screen carries a search term; every other type starts with a null
        // term.
        val searchTerm = if (event.searchWebViewType is SearchWebViewType.SearchResult) event.searchWebViewType.searchTerm else null

        _state.update {
            it.copy(
                isInitialized = true,
                searchTerm = searchTerm,
                url = getSearchURLUseCase(event.searchWebViewType)
            )
        }
    }

    /**
     * Closes the kickoff-to-url-call trace and opens the url-call-to-load-started trace that
     * onPageLoadStarted closes.
     */
    private fun onLoadUrlCalled() {
        searchKickOffTracing.stop()
        startPerformanceTracing(listOf("mp_search_result_url_call_to_load_started"))
        finishPerformanceTracing(listOf("mp_search_result_kickoff_to_url_call"))
        emitToEffects(SearchResultsWebViewEffect.ShowLoading)
    }

    private fun onManualURLAdded(url: String?) {
        // A null URL does nothing. The state update comes before LoadManualUrl in the same
        // coroutine, so a collector reacting to that effect already sees the new URL.
        viewModelScope.launch {
            url?.let { manualUrl ->
                _state.update {
                    it.copy(
                        isInitialized = true,
                        url = manualUrl
                    )
                }
                _effects.emit(SearchResultsWebViewEffect.LoadManualUrl)
            }
        }
    }

    private fun onManualCookieAdded(event: OnManualCookieAdded) {
        val cookie = event.cookie
        // A null cookie is ignored; otherwise the use case runs in viewModelScope with true as its
        // first argument.
        if (cookie != null) {
            viewModelScope.launch {
                setCookieUseCase(true, cookie)
            }
        }
    }

    /**
     * Opens the two load-started traces that the first and second load-finished events close,
     * closes the traces that end at load start, and starts the first-interaction trace.
     */
    private fun onPageLoadStarted() {
        startPerformanceTracing(
            listOf(
                "mp_search_result_load_started_to_load_finished_1",
                "mp_search_result_load_started_to_load_finished_2"
            )
        )
        finishPerformanceTracing(
            listOf(
                "mp_search_result_kickoff_to_load_started",
                "mp_search_result_url_call_to_load_started"
            )
        )
        searchWebViewFirstInteractionPointTracing.start()
        emitToEffects(SearchResultsWebViewEffect.ShowLoading)
    }

    /**
     * Example: the first call sees 1, moves to 2 and closes the "_1" traces; the second sees 2,
     * moves to 3 and closes the "_2" traces; any later call matches no branch. ShowContent is
     * emitted every time.
     */
    private fun onPageLoadFinished() {
        // The counter only advances through the first two load-finished events.
        when (onLoadFinishedCount) {
            SECOND_LOAD_FINISH_COUNT -> {
                onLoadFinishedCount++
                finishPerformanceTracing(
                    listOf(
                        "mp_search_result_kickoff_to_load_finished_2",
                        "mp_search_result_load_started_to_load_finished_2"
                    )
                )
            }

            DEFAULT_LOAD_FINISH_COUNT -> {
                onLoadFinishedCount++
                finishPerformanceTracing(
                    listOf(
                        "mp_search_result_kickoff_to_load_finished_1",
                        "mp_search_result_load_started_to_load_finished_1"
                    )
                )
            }
        }
        emitToEffects(SearchResultsWebViewEffect.ShowContent)
    }

    private fun onBackClicked() {
        viewModelScope.launch {
            _effects.emit(SearchResultsWebViewEffect.NavigateBack)
        }
    }

    private fun onSearchClicked() {
        viewModelScope.launch {
            _effects.emit(SearchResultsWebViewEffect.NavigateBackToSearch)
        }
    }

    private fun onRetryClicked() {
        viewModelScope.launch {
            _effects.emit(SearchResultsWebViewEffect.Reload)
        }
    }

    private fun onGoToMPHomepageClicked() {
        // The flag from isMpHomeWebViewUseCase is read at click time and passed inside the effect.
        emitToEffects(SearchResultsWebViewEffect.NavigateToMPHomepage(isMpHomeWebViewUseCase()))
    }

    private fun onResourceLoadError(event: OnResourceLoadError) {
        // Only failing URLs containing "search_value" close the load-finished traces. Because of
        // the all-or-nothing rule, all four names are stopped unless every one of them was already
        // recorded.
        if (event.url.contains(SEARCH_QUERY)) {
            finishPerformanceTracing(
                listOf(
                    "mp_search_result_kickoff_to_load_finished_1",
                    "mp_search_result_load_started_to_load_finished_1",
                    "mp_search_result_kickoff_to_load_finished_2",
                    "mp_search_result_load_started_to_load_finished_2"
                )
            )
        }

        // Every resource error, search or not, shows an error for that URL and is logged remotely
        // with the URL and description.
        emitToEffects(SearchResultsWebViewEffect.ShowError(event.url))
        remoteLogger.logException(RuntimeException("Failed to load url '${event.url}' because of error '${event.errorDescription}'"))
    }

    private fun onCartClicked() {
        // Tracks the cart click with the "header" source before the checkout navigation is
        // emitted.
        analytics.trackClickedOnCart(CART_EVENT_SOURCE)
        viewModelScope.launch {
            _effects.emit(
                SearchResultsWebViewEffect.Navigate(
                    NavGraphDirections.actionLaunchCheckout(true)
                )
            )
        }
    }

    private fun onProductClicked(event: OnProductClicked) {
        viewModelScope.launch {
            // A payload that fails to parse does nothing. A payload lacking a "product" object
            // throws into the catch, which logs it, and no navigation happens. Missing ids inside
            // the product still navigate, using "" or 0.
            jsonUtil.getPayloadFromJson(event.data)?.let {
                try {
                    val productData = it.getJSONObject(PARAM_PRODUCT)

                    _effects.emit(
                        SearchResultsWebViewEffect.NavigateToProductDetail(
                            NavGraphDirections.actionLaunchProductDetails(
                                getProductIdFromJson(productData),
                                getUnitIdFromJson(productData),
                                getCategoryIdFromJson(it)
                            )
                        )
                    )
                } catch (throwable: Throwable) {
                    remoteLogger.logException(throwable)
                }
            }
        }
    }

    private fun onPageViewed(event: OnPageViewed) {
        viewModelScope.launch {
            // When the page payload has a page title, that title replaces searchTerm in the state;
            // payloads without one leave the state unchanged.
            jsonUtil.getPayloadFromJson(event.payload)?.let { payload ->
                getPageTitle(payload)?.let { title ->
                    _state.update {
                        it.copy(searchTerm = title)
                    }
                }
            }
        }
    }

    private fun onFirstInteractionPoint() {
        searchWebViewFirstInteractionPointTracing.stop()
    }

    /**
     * Destroys the WebView if it is still reachable, then drops the reference so nothing can use
     * the destroyed view.
     */
    override fun onCleared() {
        super.onCleared()
        cachedWebView?.destroy()
        _cachedWebView = null
    }

    companion object {
        private const val PARAM_ID_UNIT = "idUnit"
        /**
         * Matched as a substring of the failing URL in onResourceLoadError.
         */
        private const val SEARCH_QUERY = "search_value"
        private const val CART_EVENT_SOURCE = "header"
        private const val PARAM_UNIT = "unit"
        private const val PARAM_PAGE = "page"
        private const val PARAM_ID = "id"
        private const val PARAM_TITLE = "title"
        private const val PARAM_PRODUCT = "product"
        private const val PARAM_CATEGORY = "category"

        /**
         * Also the counter's starting value; the load-finished branches compare against these two
         * numbers.
         */
        private const val DEFAULT_LOAD_FINISH_COUNT = 1
        private const val SECOND_LOAD_FINISH_COUNT = 2
    }
}
