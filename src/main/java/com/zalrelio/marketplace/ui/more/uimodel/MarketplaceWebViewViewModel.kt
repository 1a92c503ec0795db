/*
 * Turns web-view screen events into a StateFlow of WebViewState and one-shot WebViewEffect
 * emissions. dispatchEvent sends each MoreEvent to a handler, and most handlers launch a coroutine
 * in viewModelScope. When Init asks for a session check and the user is logged in, the URL is
 * parked in url while the session refreshes. A status collector then publishes that URL on
 * LoggedIn, or clears loading and emits an error effect on Error. Headers, the debugging flag and
 * the home-view flag are read once, into the initial state.
 */
package com.zalrelio.marketplace.ui.more.uimodel

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.domain.RefreshSessionUseCase
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase
import com.zalrelio.marketplace.ui.more.usecase.FetchFileChooserIntentUseCase
import com.zalrelio.marketplace.util.JsonUtil
import com.zalrelio.marketplace.util.Source
import com.zalrelio.marketplace.util.UrlChecker
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.web.GetWebViewHeadersUseCase
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger
import zalrelio.com.accountkit.oauth.OAuthManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MarketplaceWebViewViewModel @Inject constructor(
    private val authController: OAuthManager,
    private val urlChecker: UrlChecker,
    private val remoteLogger: RemoteLogger,
    private val fetchFileChooserIntentUseCase: FetchFileChooserIntentUseCase,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val webViewHeadersUseCase: GetWebViewHeadersUseCase,
    private val getBuildFlavor: GetBuildFlavorUseCase,
    private val jsonUtil: JsonUtil,
    private val userAgentBuilder: UserAgentBuilder,
    private val isMpHomeWebViewUseCase: IsMpHomeWebViewUseCase,
    private val appendHmacToCookiesUseCase: AppendHmacToCookiesUseCase,
) : ViewModel() {
    /**
     * Parked URL that onLoggedIn copies into state; it is public and writable, so an outside write
     * changes what the next LoggedIn emission publishes.
     */
    var url: String? = null

    private val _state = MutableStateFlow(initialState())

    val state: StateFlow<WebViewState> = _state.asStateFlow()

    /**
     * Default MutableSharedFlow has no replay or buffer, so an effect emitted while nothing
     * collects is lost, and emit suspends until every current collector has taken it.
     */
    private val _effect = MutableSharedFlow<WebViewEffect>()

    /**
     * The single live session-status collector, kept so that a later refresh can cancel it.
     */
    private var sessionStatusJob: Job? = null

    init {
        // Runs once per ViewModel instance, using the same user agent string that userAgent
        // returns.
        appendHmacToCookiesUseCase(
            userAgent = userAgentBuilder.getUserAgentString(),
        )
    }

    val effect: SharedFlow<WebViewEffect>
        get() = _effect

    val userAgent: String
        get() = userAgentBuilder.getUserAgentString()

    private fun initialState(): WebViewState {
        return WebViewState(
            isLoading = true,
            url = null,
            headers = webViewHeadersUseCase(),
            debuggingEnabled = getBuildFlavor() != BuildFlavor.PR,
            isMpHomeWebView = isMpHomeWebViewUseCase(),
        )
    }

    fun dispatchEvent(event: MoreEvent) {
        return when (event) {
            is MoreEvent.Init -> onInit(event)
            is MoreEvent.RefreshSession -> onRefreshSession()
            is MoreEvent.PageLoadStarted -> onPageLoadStarted(event)
            is MoreEvent.ResourceLoadError -> onResourceLoadError(event)
            is MoreEvent.OnDownload -> onDownload(event)
            is MoreEvent.OnShowFileChooser -> onShowFileChooser()
            is MoreEvent.OnProductClicked -> onProductClicked(event)
            is MoreEvent.OnSkypeClicked -> launchSkype()
        }
    }

    private fun launchSkype() {
        viewModelScope.launch {
            _effect.emit(
                WebViewEffect.NavigateToSkype(
                    skypeUri = "skype:example_service?call",
                ),
            )
        }
    }

    private fun onProductClicked(event: MoreEvent.OnProductClicked) {
        viewModelScope.launch {
            // A null payload skips navigation without logging anything.
            jsonUtil.getPayloadFromJson(event.payload)
                ?.let {
                    _effect.emit(
                        WebViewEffect.NavigateTo(
                            directions = NavGraphDirections.actionLaunchProductDetails(
                                productId = getProductIdFromJson(it),
                                offerId = null,
                            ),
                        ),
                    )
                }
        }
    }

    private fun getProductIdFromJson(payload: JSONObject): String {
        // A missing "product" object or "id" key gives "", so navigation still fires; for example
        // {"product":{}} opens product details with productId "".
        return runCatching {
            payload.getJSONObject(PARAM_PRODUCT).getString(PARAM_ID)
        }.getOrDefault("")
    }

    private fun onShowFileChooser() {
        viewModelScope.launch {
            _effect.emit(
                WebViewEffect.OpenFilePicker(
                    fetchFileChooserIntentUseCase(),
                ),
            )
        }
    }

    private fun onDownload(event: MoreEvent.OnDownload) {
        viewModelScope.launch {
            // Any failure is logged and no Download effect is emitted. This includes a null
            // contentDisposition hitting the !!, a header with no "filename=", and the require
            // below.
            runCatching {
                val uri = Uri.parse(event.url)
                // Example: for attachment; filename="a/b.pdf"; size=3, getFileName returns
                // "a/b.pdf" with quotes. Removing the quotes gives a/b.pdf, and the text after the
                // last '/' is b.pdf.
                val filename = getFileName(event.contentDisposition!!)
                    .replace("\"", "")
                    .substringAfterLast('/')
                    .substringAfterLast('\\')
                // With separators stripped and ".", ".." and blank names rejected, the destination
                // is a single entry directly inside the public Downloads directory.
                require(filename.isNotBlank() && filename != "." && filename != "..") {
                    "Invalid download file name"
                }
                val request = DownloadManager.Request(uri).apply {
                    allowScanningByMediaScanner()
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        filename,
                    )
                }
                _effect.emit(
                    WebViewEffect.Download(
                        request = request,
                        url = event.url,
                    ),
                )
            }.onFailure {
                remoteLogger.logException(it)
            }
        }
    }

    /**
     * Takes the text after the first "filename=" up to the next ';'. The match is case-sensitive,
     * so a header with only "FILENAME=" throws IndexOutOfBoundsException at [1].
     */
    private fun getFileName(contentDisposition: String): String =
        contentDisposition.split("filename=")[1].split(";")[0]

    private fun onResourceLoadError(event: MoreEvent.ResourceLoadError) {
        // Only logs the failure; state and effects are left unchanged.
        remoteLogger.logException(
            RuntimeException("Failed to load url '${event.url}' because of error '${event.errorDescription}'"),
        )
    }

    private fun onPageLoadStarted(event: MoreEvent.PageLoadStarted) {
        viewModelScope.launch {
            event.url?.let {
                // checkUrl returns an exception to log or null. A null page URL skips the check.
                // Every page load is tagged Source.CHECKOUT.
                urlChecker.checkUrl(url = it, source = Source.CHECKOUT)?.let { exception ->
                    remoteLogger.logException(exception)
                }
            }
        }
    }

    private fun onRefreshSession() {
        viewModelScope.launch {
            refreshSessionUseCase(forceCompleteProfile = true)
            // Starts collecting only after the refresh call returns; each call replaces the previous
            // collector, and every LoggedIn emission republishes the parked URL.
            observeSessionStatus()
        }
    }

    private fun observeSessionStatus() {
        // Cancelling first keeps one collector alive. Without it, repeated refreshes would stack
        // collectors, and each LoggedIn would be handled once per collector.
        sessionStatusJob?.cancel()
        sessionStatusJob = viewModelScope.launch {
            getSessionStatusUseCase().collect {
                when (val currentState = it.currentState) {
                    is SessionState.LoggedIn -> onLoggedIn()
                    is SessionState.Error -> {
                        // Loading is cleared before the error effect, so the screen does not stay
                        // in the loading state while the error is shown.
                        _state.update { state.value.copy(isLoading = false) }
                        _effect.emit(
                            WebViewEffect.OnSessionError(
                                message = currentState.message,
                            ),
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun onInit(event: MoreEvent.Init) {
        viewModelScope.launch {
            // Both conditions must hold. If either fails, the URL is published at once without a
            // refresh, and isLoggedIn is read only at this moment.
            if (event.shouldCheckSession && isLoggedIn()) {
                this@MarketplaceWebViewViewModel.url = event.url
                _state.update {
                    state.value.copy(isLoading = true)
                }
                // onRefreshSession launches its own coroutine, so this one ends at once and
                // state.url stays null until a LoggedIn emission arrives.
                onRefreshSession()
            } else {
                // These are two separate updates, so a collector may briefly see isLoading false
                // with the previous url.
                _state.update { state.value.copy(isLoading = false) }
                _state.update {
                    state.value.copy(
                        url = event.url,
                    )
                }
            }
        }
    }

    private fun onLoggedIn() {
        // Same two-step update as onInit's else branch: loading is cleared, then the parked URL is
        // published, and it may still be null if url was never set.
        _state.update { state.value.copy(isLoading = false) }
        _state.update {
            state.value.copy(
                url = this@MarketplaceWebViewViewModel.url,
            )
        }
    }

    /**
     * Public so callers can query login directly; it asks OAuthManager on every call.
     */
    fun isLoggedIn(): Boolean {
        return authController.isLoggedIn()
    }

    companion object {
        /**
         * Together with PARAM_ID, it names the path payload.product.id that getProductIdFromJson
         * reads.
         */
        private const val PARAM_PRODUCT = "product"
        private const val PARAM_ID = "id"
    }
}
