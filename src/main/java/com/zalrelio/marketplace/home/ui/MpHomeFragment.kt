/*
 * Shows the marketplace web page in a WebView hosted by Compose, under a Compose toolbar with a
 * cart badge and a search field. Lifecycle callbacks, page-load progress, load errors, clicks and
 * messages from the page's JavaScript are all turned into HomeV2Event and dispatched to
 * MpHomeViewModel. The fragment reacts to that view model in two ways: each state emission loads a
 * URL, and each effect drives navigation, the consent dialog or the error view. Requests to the
 * marketplace origin (the same scheme and host as the state URL) get the state's headers, and
 * links to any other origin open outside the app. Observers are started in onCreate and collect
 * only while the fragment is at least started.
 */
package com.zalrelio.marketplace.home.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.adjust.sdk.webbridge.AdjustBridge
import com.zalrelio.common.extensions.openUrlIntent
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.marketplace.common.cart_badge.CartBadge
import com.zalrelio.marketplace.common.ui.NonFocusableSearchView
import com.zalrelio.marketplace.databinding.FragmentMarketplaceHomeBinding
import com.zalrelio.marketplace.home.viewmodel.MpHomeViewModel
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.navigation.BottomBarListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Marketplace home screen that shows the marketplace web page in a WebView,
 * with a Compose toolbar and search field above it.
 */
@AndroidEntryPoint
class MpHomeFragment : Hilt_MpHomeFragment(R.layout.fragment_marketplace_home) {

    // View binding for the fragment layout
    private val binding: FragmentMarketplaceHomeBinding by viewBinding(FragmentMarketplaceHomeBinding::bind)
    
    /**
     * Scoped to this fragment and receives every event; many methods also read its state
     * synchronously through state.value, so they see whatever state is current at that moment.
     */
    internal val viewModel: MpHomeViewModel by viewModels()

    // Web interfaces
    @Inject
    lateinit var analyticsWebInterface: AnalyticsWebInterface

    /**
     * Registered on the page as the JavaScript object webViewAppCommunicationHandler; each item on
     * its eventFlow is forwarded to the view model as OnWebViewEvent.
     */
    @Inject
    lateinit var eventInterface: HomeWebViewEventInterface

    /**
     * Used to switch to the profile module and to check that the marketplace module is selected
     * before the consent dialog opens.
     */
    @Inject
    lateinit var bottomNavigation: BottomNavigation

    /**
     * Opens the consent dialog and passes its accept, cancel and not-logged-in outcomes back as
     * events.
     */
    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    /**
     * Set by the AndroidView factory the first time it runs and kept so later compositions reuse
     * the same instance; every use goes through ?. so calls made before then do nothing.
     */
    private var webView: WebView? = null

    companion object {
        /**
         * Argument key for the ParcelableNavDirections read once in onCreate.
         */
        private const val NAVIGATION_DIRECTION = "navDirections"
        /**
         * Query parameter name that buildPdpUrl appends to the state URL.
         */
        private const val LAST_SEEN_PRODUCT_ID = "lastSeenProductId"
        /**
         * Argument key for the MarketplaceEntryPoint that is read again on every resume.
         */
        private const val SOURCE = "source"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // OnInit is dispatched only when this argument is present; with no arguments or no
        // directions, nothing is sent.
        val navDirections: ParcelableNavDirections? = arguments?.getParcelable(NAVIGATION_DIRECTION)
        navDirections?.let {
            viewModel.dispatchEvent(HomeV2Event.OnInit(it))
        }
        
        // These observers use lifecycleScope, which belongs to the fragment and not to its view,
        // so they are created once per fragment instance.
        observeEffects()
        observeWebEvents()
        observeState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? BottomBarListener)?.modifyBottomBar(this)
        // The bottom bar is adjusted only when the host activity implements BottomBarListener; the
        // view itself is inflated from the layout given to the constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val source = arguments?.let {
            // API 33 and later use the typed getParcelable; older versions use the deprecated
            // untyped call. The source is null when there are no arguments, for example after
            // navigateToModule has cleared them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SOURCE, MarketplaceEntryPoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(SOURCE)
            }
        }
        viewModel.dispatchEvent(HomeV2Event.OnResume(source))
        // Dispatched after OnResume on every resume, so the view model gets the entry point before
        // it is told that the navigation source may have changed.
        viewModel.dispatchEvent(HomeV2Event.OnNavigationSourceChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupToolbar()
        setupWebViewCompose()
        loadUrl()
        
        // Try again button
        binding.noInternetConnectionRootView.tryAgainButton.setOnClickListener {
            // The error view is hidden first; a reload is requested only when the WebView already
            // has a URL, so a page that never started loading is not retried here.
            showContent()
            if (!webView?.url.isNullOrBlank()) {
                webView?.reload()
            }
        }
    }

    private fun setupToolbar() {
        binding.composeToolbar.setContent {
            Column {
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(
                        toolbarText = stringResource(R.string.oax_online_marketplace)
                    ),
                    modifier = Modifier.padding(top = 0.dp)
                ) {
                    // The badge collects cartBadgeState itself; a click only dispatches an event
                    // and leaves the navigation to the view model's effects.
                    CartBadge(
                        badgeStateFlow = viewModel.cartBadgeState,
                        onClick = { viewModel.dispatchEvent(HomeV2Event.OnCartClicked) }
                    )
                }
                // The field is not focusable, so a tap only dispatches OnSearchClicked and no
                // typing happens on this screen.
                NonFocusableSearchView(
                    onClick = { viewModel.dispatchEvent(HomeV2Event.OnSearchClicked) }
                )
            }
        }
    }

    private fun setupWebViewCompose() {
        binding.webviewContainer.setContent {
            AndroidView(
                factory = { context ->
                    // The WebView is created once and reused across compositions
                    if (webView == null) {
                        WebView(context).apply {
                            // The debugging flag is read from state once, when the WebView is
                            // created; later state changes do not update it.
                            WebView.setWebContentsDebuggingEnabled(viewModel.state.value.debuggingEnabled)
                            
                            settings.apply {
                                loadWithOverviewMode = true
                                setSupportZoom(true)
                                builtInZoomControls = true
                                displayZoomControls = false
                                // JavaScript must be enabled for the page to reach the interfaces
                                // added below. File access is turned off while content access
                                // stays on.
                                javaScriptEnabled = true
                                cacheMode = WebSettings.LOAD_DEFAULT
                                allowFileAccess = false
                                allowContentAccess = true
                                domStorageEnabled = true
                                userAgentString = viewModel.getUserAgent()
                            }
                            
                            // The second argument is the global name under which the page's
                            // scripts call each object.
                            addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
                            addJavascriptInterface(eventInterface, "webViewAppCommunicationHandler")
                            
                            // Adjust WebView bridge
                            activity?.application?.let { app ->
                                AdjustBridge.registerAndGetInstance(app, this)
                            }
                            
                            // Clients are attached before the instance is stored, so it is already
                            // configured by the time anything else uses it.
                            configureWebViewClient(this)
                            webView = this
                        }
                    }
                    webView!!
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    private fun configureWebViewClient(webView: WebView) {
        // requireActivity throws if the fragment is not attached, so the WebView can only be built
        // while it is attached.
        webView.webViewClient = object : KWebViewClient(requireActivity()) {
            override fun onPageLoadFinished(view: WebView?, url: String?) {
                viewModel.dispatchEvent(HomeV2Event.OnPageLoadFinished)
            }

            override fun onPageLoadStarted(view: WebView?, url: String?) {
                viewModel.dispatchEvent(HomeV2Event.OnPageLoadStarted(url))
            }

            // No event is sent for HTTP errors; only resource loading errors reach the view model.
            override fun onReceivedHttpError(
                url: String?,
                httpErrorCode: Int,
                errorDescription: String
            ) {
                // HTTP errors are ignored here
            }

            override fun onReceivedResourceLoadingError(
                url: String,
                errorDescription: String
            ) {
                // The view model decides whether to emit ShowError, and showError then acts only
                // if the URL matches the page currently shown.
                viewModel.dispatchEvent(
                    HomeV2Event.OnResourceLoadError(url, errorDescription)
                )
            }

            // Returning false lets the WebView load the URL itself, and true means the link was
            // handled here. For example, with a state URL on https and host H, a link to another
            // path on H stays in the WebView, while an http link to H counts as another origin and
            // opens outside.
            override fun onShouldOverrideUrl(
                view: WebView?,
                url: String?
            ): Boolean {
                // Marketplace pages load here, where they reach the page interfaces. A link to
                // any other origin opens outside the app instead.
                if (isMarketplaceOrigin(url?.let(Uri::parse))) return false
                url.openUrlIntent(activity)
                return true
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Inject session headers for all requests (HTML, JS, CSS, images, XHR, etc.) to the marketplace origin
                request?.takeIf { isMarketplaceOrigin(it.url) }?.requestHeaders?.let { headers ->
                    val currentState = viewModel.state.value
                    // Each state header is written into the request's header map, replacing any
                    // entry with the same key; requests to other origins are left unchanged.
                    for ((key, value) in currentState.headers) {
                        headers[key] = value
                    }
                }
                
                // No custom response is built, so loading continues as normal.
                return super.shouldInterceptRequest(view, request)
            }
        }

        // Progress tracking
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // This fires on every progress update above 60, not just once. For example,
                // updates of 70, 85 and 100 dispatch three events for one load.
                if (newProgress > 60) {
                    viewModel.dispatchEvent(HomeV2Event.OnFirstInteractionPoint)
                }
            }
        }
    }

    /**
     * Only scheme and host are compared, case-insensitively, so port and path are ignored; the
     * result is false when the state URL has no host or the URL is null.
     */
    private fun isMarketplaceOrigin(url: Uri?): Boolean {
        val base = Uri.parse(viewModel.state.value.url)
        val baseHost = base.host ?: return false
        return url != null &&
            url.scheme.equals(base.scheme, ignoreCase = true) &&
            url.host.equals(baseHost, ignoreCase = true)
    }

    private fun loadUrl() {
        // The state is read after the dispatch, and its headers are sent as extra HTTP headers
        // with the first load.
        viewModel.dispatchEvent(HomeV2Event.OnLoadUrlCalled)
        
        val state = viewModel.state.value
        webView?.loadUrl(state.url, state.headers)
    }

    /**
     * Build PDP URL by appending last seen product ID as query parameter.
     * 
     * @param currentUrl The URL to extend
     * @param productId The product ID to append
     * @return URL with lastSeenProductId query parameter
     */
    private fun buildPdpUrl(currentUrl: String, productId: Int): String {
        return Uri.parse(currentUrl)
            ?.buildUpon()
            ?.appendQueryParameter(LAST_SEEN_PRODUCT_ID, productId.toString())
            ?.build()
            ?.toString()
            ?: currentUrl
    }

    // Collects the flow in the lifecycle scope while the fragment is at least started
    private inline fun <T> Flow<T>.collectWhileStarted(crossinline action: suspend (T) -> Unit) {
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { action(it) }
            }
        }
    }

    private fun observeState() {
        // Every emission loads a URL, so any state change, including one to the headers, reloads
        // the page.
        viewModel.state.collectWhileStarted { state ->
            when (val source = state.navigationSource) {
                is NavigationSource.PDP -> {
                    // PDP loads the state URL with the product id appended; Other loads the state
                    // URL as it is.
                    val pdpUrl = buildPdpUrl(state.url, source.productId)
                    webView?.loadUrl(pdpUrl, state.headers)
                }
                NavigationSource.Other -> {
                    webView?.loadUrl(state.url, state.headers)
                }
            }
        }
    }

    private fun observeEffects() {
        viewModel.effects.collectWhileStarted { effect ->
            when (effect) {
                is HomeV2Effect.OnConsentGiven -> {
                    navigateToModule(effect.forwardingDirection)
                    // The page is reloaded only when consent is newly given; an earlier acceptance
                    // just navigates.
                    if (!effect.alreadyAccepted) {
                        webView?.reload()
                    }
                }
                is HomeV2Effect.OnConsentCancelled -> {
                    navigateToModule(effect.forwardingDirection)
                }
                is HomeV2Effect.ShowError -> showError(effect)
                is HomeV2Effect.Navigate -> findNavController().safeNavigate(effect.navDirections, context)
                // The dialog may be skipped; see showConsentDialog.
                HomeV2Effect.RequestConsent -> showConsentDialog()
            }
        }
    }

    private fun navigateToModule(forwardingDirection: ForwardingDirection?) {
        // With null nothing happens and the arguments are kept. Any non-null direction, None
        // included, clears the arguments, so later resumes read no source.
        if (forwardingDirection != null) {
            // Clear arguments
            arguments?.clear()
            
            when (forwardingDirection) {
                is ForwardingDirection.Profile -> {
                    bottomNavigation.goToProfile(forwardingDirection.direction)
                }
                ForwardingDirection.SharedHome -> {
                    // Pop this fragment off the back stack and go back
                    findNavController().popBackStack(R.id.mpHomeFragmentV2, true)
                    // Once this fragment is popped, a back press is triggered to return from the
                    // marketplace.
                    activity?.onBackPressed()
                }
                ForwardingDirection.None -> Unit
            }
        }
    }

    private fun observeWebEvents() {
        // Only the event name and payload are passed on.
        eventInterface.eventFlow.collectWhileStarted { event ->
            viewModel.dispatchEvent(HomeV2Event.OnWebViewEvent(event.event, event.payload))
        }
    }

    private fun showConsentDialog() {
        // If the marketplace module is not selected, the request is dropped and no event is
        // dispatched.
        if (!bottomNavigation.isMarketplaceModuleSelected()) return
        
        marketplaceNavigation.navigateToMarketplaceConsentDialog(
            onAccept = { alreadyAccepted -> viewModel.dispatchEvent(HomeV2Event.OnAcceptConsent(alreadyAccepted)) },
            onCancel = { viewModel.dispatchEvent(HomeV2Event.OnCancelConsent) },
            onNotLoggedIn = { viewModel.dispatchEvent(HomeV2Event.OnNotLoggedIn) },
            navigationSource = MarketplaceNavigationSource.MARKETPLACE_HOME
        )
    }

    private fun showLoading() {
        binding.loadingView.visible()
    }

    private fun showContent() {
        // Restores the WebView and hides both the loading view and the error view.
        webView?.visible()
        binding.loadingView.gone()
        binding.noInternetConnectionRootView.root.gone()
    }

    private fun showError(effect: HomeV2Effect.ShowError) {
        val currentUrl = webView?.url
        // Errors for any URL other than the page currently shown are ignored; a match swaps the
        // WebView for the no-connection view.
        if (effect.url == currentUrl) {
            binding.noInternetConnectionRootView.root.visible()
            webView?.gone()
        }
    }
}
