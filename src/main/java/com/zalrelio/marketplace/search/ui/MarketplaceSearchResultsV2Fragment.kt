/*
 * Hosts the search results web page and keeps it in step with SearchResultsV2ViewModel. The page's
 * JavaScript interfaces and the WebView client callbacks become view model events through
 * dispatchEvent. State changes come back through render, and one-off effects drive navigation and
 * decide which of the web view, loading view and error view is shown. The url last handed to the
 * web view is kept in loadedUrl, so repeated state emissions with the same url do not reload the
 * page. In onViewCreated the web view is set up before the collectors start, so its client and
 * interfaces are in place before any render can load a url.
 */
package com.zalrelio.marketplace.search.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSearchResultsV2Binding
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsV2ViewModel
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEffect
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.navigation.CustomBack
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Search results of the marketplace as its web page shows them (a search term, a category, a campaign or the deals,
 * as [MarketplaceSearchResultsV2FragmentArgs.searchWebViewType] says): the page's product, page-view and home events
 * reach [SearchResultsV2ViewModel] through [SearchEventInterface], which decides where to go.
 */
@AndroidEntryPoint
class MarketplaceSearchResultsV2Fragment :
    Hilt_MarketplaceSearchResultsV2Fragment(R.layout.fragment_marketplace_search_results_v2),
    CustomBack {

    @Inject
    lateinit var eventInterface: SearchEventInterface

    @Inject
    lateinit var analyticsWebInterface: AnalyticsWebInterface

    private val args: MarketplaceSearchResultsV2FragmentArgs by navArgs()
    private val viewModel: SearchResultsV2ViewModel by viewModels()
    private val binding by viewBinding(FragmentMarketplaceSearchResultsV2Binding::bind)
    private var loadedUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Sent only on a fresh creation. When the fragment is rebuilt from saved state, the
            // view model is not told to start over.
            viewModel.dispatchEvent(SearchResultsWebViewEvent.OnCreate(args.searchWebViewType))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view means a new web view, so the previous url must count as not loaded. If "A"
        // was loaded and the view is recreated, render sees "A" != null and loads it again.
        loadedUrl = null
        setupToolbar()
        setupWebView()
        binding.noInternetConnectionRootView.tryAgainButton.setOnClickListener {
            viewModel.dispatchEvent(SearchResultsWebViewEvent.OnRetryClicked)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // All three collectors run only while the view is at least STARTED. They are cancelled
            // when it stops and relaunched when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; render reads state.value itself.
                launch { viewModel.state.collect { render() } }
                launch { viewModel.effects.collect(::onEffect) }
                launch {
                    // Each kind of page event becomes one view model event. The payload is passed
                    // on for page views and product clicks, not for the homepage event.
                    eventInterface.eventsFlow.collect { event ->
                        viewModel.dispatchEvent(
                            when (event.event) {
                                SearchWebViewEvent.PAGE_VIEWED -> SearchResultsWebViewEvent.OnPageViewed(event.payload)
                                SearchWebViewEvent.PRODUCT_CLICKED -> SearchResultsWebViewEvent.OnProductClicked(event.payload)
                                SearchWebViewEvent.GO_TO_MP_HOMEPAGE -> SearchResultsWebViewEvent.OnGoToMPHomepageClicked
                            },
                        )
                    }
                }
            }
        }
    }

    private fun setupToolbar() = with(binding) {
        topAppBar.setNavigationOnClickListener { viewModel.dispatchEvent(SearchResultsWebViewEvent.OnBackClicked) }
        // The field's icon focuses its text: that is the field's click (once; the older results screen left on focus too).
        searchViewMarketplace.setOnQueryTextFocusChangeListener { _, hasFocus -> if (hasFocus) searchViewMarketplace.performClick() }
        searchViewMarketplace.setOnClickListener { viewModel.dispatchEvent(SearchResultsWebViewEvent.OnSearchClicked) }
        cartFrame.setOnClickListener { viewModel.dispatchEvent(SearchResultsWebViewEvent.OnCartClicked) }
        // The badge is attached once with the current value, and the collector below only updates
        // its counter and visibility.
        cart.attachBadgeDrawable(viewModel.badgeState.value)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.badgeState.collect { cart.updateBadgeDrawable(it.badgeCounter, it.isBadgeVisible()) }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(binding.webview) {
        // Read once at setup, so a later change to debuggingEnabled takes effect only when the
        // view is created again.
        WebView.setWebContentsDebuggingEnabled(viewModel.state.value.debuggingEnabled)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            userAgentString = viewModel.userAgent
        }
        // The page calls these objects by the names given here, so a name must match what the
        // page's scripts use.
        addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
        addJavascriptInterface(eventInterface, SearchEventInterface.TAG)
        webViewClient = object : KWebViewClient(requireActivity()) {
            override fun onReceivedHttpError(url: String?, httpErrorCode: Int, errorDescription: String) {
            }

            override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                // The view model may answer with ShowError for this url, and onEffect shows the
                // error screen only if the url is the page itself.
                viewModel.dispatchEvent(SearchResultsWebViewEvent.OnResourceLoadError(url, errorDescription))
            }

            override fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean = false

            override fun onPageLoadStarted(view: WebView?, url: String?) {
                viewModel.dispatchEvent(SearchResultsWebViewEvent.OnPageLoadStarted(url))
            }

            override fun onPageLoadFinished(view: WebView?, url: String?) {
                viewModel.dispatchEvent(SearchResultsWebViewEvent.OnPageLoadFinished)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // The view model's headers are merged into the request's header map before the
                // request goes on to the base client's handling.
                request?.requestHeaders?.putAll(viewModel.headers)
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    private fun render() {
        val state = viewModel.state.value
        binding.topAppBar.title = state.searchTerm
        binding.add.isVisible = state.isAddButtonVisible
        binding.addCookie.isVisible = state.isAddButtonVisible
        // Loads only when the state is initialized, has a url and that url differs from loadedUrl.
        // Two emissions with url "X" load it once.
        if (state.isInitialized && state.url != null && state.url != loadedUrl) loadUrl()
    }

    private fun loadUrl() {
        // Without a url, nothing happens, which includes a LoadManualUrl effect that arrives
        // before a url is set.
        val url = viewModel.state.value.url ?: return
        // Set before dispatching OnLoadUrlCalled, so a render caused by that event's state change
        // sees the same url and skips.
        loadedUrl = url
        viewModel.dispatchEvent(SearchResultsWebViewEvent.OnLoadUrlCalled)
        // The view model's headers go with the main page request as well as with intercepted ones.
        binding.webview.loadUrl(url, viewModel.headers)
    }

    private fun onEffect(effect: SearchResultsWebViewEffect) {
        when (effect) {
            is SearchResultsWebViewEffect.Navigate -> findNavController().safeNavigate(effect.navDirections, context)
            is SearchResultsWebViewEffect.NavigateToProductDetail ->
                findNavController().safeNavigate(effect.navDirections, context)
            // This pops one entry, while NavigateToMPHomepage pops back to mpHomeFragmentV2 and
            // keeps that screen.
            SearchResultsWebViewEffect.NavigateBackToSearch -> findNavController().popBackStack()
            // Goes through onBack(false), so the page's own history is walked before the screen is
            // left.
            SearchResultsWebViewEffect.NavigateBack -> onBack(false)
            SearchResultsWebViewEffect.Reload -> {
                // The error or loading view is hidden first, so the reload happens in a visible
                // web view.
                showContent()
                binding.webview.reload()
            }
            // Unlike render, this skips the loadedUrl check, so the same url is loaded again.
            SearchResultsWebViewEffect.LoadManualUrl -> loadUrl()
            is SearchResultsWebViewEffect.NavigateToMPHomepage ->
                findNavController().popBackStack(R.id.mpHomeFragmentV2, false)
            SearchResultsWebViewEffect.ShowContent -> showContent()
            // Only shows the loading view; the web view and the error view stay as they are until
            // ShowContent.
            SearchResultsWebViewEffect.ShowLoading -> binding.loadingView.isVisible = true
            is SearchResultsWebViewEffect.ShowError -> if (effect.url == binding.webview.url) {
                // Shown only when the failing url is the page the web view is on, so a failed
                // image or script leaves the page visible.
                binding.noInternetConnectionRootView.root.isVisible = true
                binding.webview.isVisible = false
            }
        }
    }

    private fun showContent() = with(binding) {
        webview.isVisible = true
        loadingView.isVisible = false
        noInternetConnectionRootView.root.isVisible = false
    }

    override fun onBack(isCustomEnabled: Boolean): Boolean {
        // With isCustomEnabled true, the screen is popped even if the page has history. Every
        // branch returns true, so the back press always counts as handled here.
        if (binding.webview.canGoBack() && !isCustomEnabled) {
            binding.webview.goBack()
        } else {
            findNavController().popBackStack()
        }
        return true
    }
}
