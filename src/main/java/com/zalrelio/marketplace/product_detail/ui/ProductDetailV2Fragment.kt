/*
 * Shows a product detail page inside a WebView and connects it to a view model through events and
 * two flows. Page callbacks, toolbar taps and back navigation go to the view model as events. The
 * view model answers with a state flow and an effects flow. State drives the wishlist menu item
 * and the URL to load; effects switch between loading, content and error views, share the product
 * or report a wishlist failure. The field loadedUrl is shared by setupWebView and observeState so
 * that the same URL is not loaded twice in a row.
 */
package com.zalrelio.marketplace.product_detail.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpV2Binding
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEffect
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnInit
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnPageLoadFinished
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnPageLoadStarted
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnPageURLChanged
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnPersistWishlist
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnResourceLoadError
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent.OnShareClicked
import com.zalrelio.marketplace.product_detail.vm.ProductDetailV2ViewModel
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplacePdpFragmentArgs
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.util.NotificationUtils
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
import com.zalrelio.ui.view.DialogEditText
import com.zalrelio.ui.view.DialogTitleTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductDetailV2Fragment : Hilt_ProductDetailV2Fragment(R.layout.fragment_marketplace_pdp_v2) {
    companion object {
        const val DIALOG_CUSTOM_URL_TITLE = "Enter URL"
        const val DIALOG_CUSTOM_URL_MESSAGE = "Please enter testing URL for PDP"
        const val FLAVOR_PR = "pr"
    }

    private val viewModel: ProductDetailV2ViewModel by viewModels()
    private val binding by viewBinding(FragmentMarketplacePdpV2Binding::bind)
    private val params: MarketplacePdpFragmentArgs by navArgs()
    /**
     * Holds the URL this fragment last handed to the WebView, and is compared against each state
     * emission. It is null until setupWebView runs, or while the state holds no URL.
     */
    private var loadedUrl: String? = null

    @Inject
    protected lateinit var analyticsWebInterface: AnalyticsWebInterface

    /**
     * Maps the client's callbacks one to one onto view model events, so the view model learns when
     * a page starts, when it finishes and when a resource fails. HTTP error callbacks dispatch
     * nothing, and every URL is reported as not overridden.
     */
    private fun configureWebViewClient(view: WebView) {
        view.webViewClient = object : KWebViewClient(requireActivity()) {
            override fun onPageLoadStarted(view: WebView?, url: String?) {
                viewModel.dispatchEvent(OnPageLoadStarted(url))
            }

            override fun onPageLoadFinished(view: WebView?, url: String?) {
                viewModel.dispatchEvent(OnPageLoadFinished)
            }

            override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                viewModel.dispatchEvent(OnResourceLoadError(url, errorDescription))
            }

            override fun onReceivedHttpError(url: String?, statusCode: Int, errorDescription: String) {
                // nop
            }

            override fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean = false
        }
    }

    /**
     * Builds a dialog prefilled with the view model's current URL. Save dispatches the edited text
     * as the new page URL, which observeState loads if it differs from loadedUrl. Does nothing
     * when the fragment has no context.
     */
    private fun displayCustomPDPUrlDialog() {
        context?.let { context ->
            val titleView = DialogTitleTextView(context).apply {
                text = DIALOG_CUSTOM_URL_MESSAGE
            }
            val inputTextView = DialogEditText(context).apply {
                setText(R.string.last_seen_clear_all_dialog_title)
                setText(viewModel.state.value.url)
            }
            MaterialAlertDialogBuilder(context)
                .setMessage(DIALOG_CUSTOM_URL_TITLE)
                .setView(inputTextView)
                .setCustomTitle(titleView)
                .setPositiveButton(R.string.save) { dialog, _ ->
                    viewModel.dispatchEvent(OnPageURLChanged(inputTextView.text.toString()))
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setOnCancelListener { dialog -> dialog.dismiss() }
                .setCancelable(true)
                .create()
                .show()
        }
    }

    /**
     * The block inside repeatOnLifecycle runs only while the fragment is STARTED, which comes
     * after onViewCreated, so the view binding exists whenever an effect is handled. Collection is
     * cancelled at each stop and restarted at the next start.
     */
    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    when (it) {
                        is ProductDetailEffect.ShowLoading -> showLoading()
                        is ProductDetailEffect.ShowContent -> showContent()
                        is ProductDetailEffect.ShowError -> showError(it)
                        is ProductDetailEffect.ShareProduct -> shareProduct(it)
                        // Matched by value rather than by type, since this effect carries no data.
                        ProductDetailEffect.AddToWishlistError -> showWishlistError()
                    }
                }
            }
        }
    }

    /**
     * Collection restarts on every start, so the current state is applied again after the fragment
     * returns. The loadedUrl check keeps that from reloading the page.
     */
    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    with(binding.toolbar.menu.findItem(R.id.wishlist)) {
                        // Enabled, checked and icon all come from state, so a tap only requests a
                        // change and the checkmark flips when the view model emits new state.
                        isEnabled = it.isWishlistEnabled
                        isChecked = it.isWishlistChecked
                        // wishlistIcon is a drawable resource id, resolved with the fragment's
                        // theme, or with no theme when the fragment has no context.
                        icon = ResourcesCompat.getDrawable(resources, it.wishlistIcon, context?.theme)
                    }
                    // Loads the emitted url only when it differs from the url last loaded into
                    // the WebView, so wishlist-only changes keep the current page.
                    val url = it.url
                    if (url != null && url != loadedUrl) {
                        loadedUrl = url
                        binding.webview.loadUrl(url)
                    }
                }
            }
        }
    }

    /**
     * Walks the WebView's own history before leaving the screen. With earlier pages, it tells the
     * view model the URL it is returning to and then goes back; otherwise it pops the navigation
     * back stack.
     */
    private fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            val backForwardList = binding.webview.copyBackForwardList()
            if (backForwardList.currentIndex > 0) {
                // Example: with currentIndex 2, the entry at index 1 is reported, which is the
                // page goBack is about to show.
                val url = backForwardList.getItemAtIndex(backForwardList.currentIndex - 1).url
                viewModel.dispatchEvent(OnPageURLChanged(url))
            }
            binding.webview.goBack()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun setupToolbar() {
        // The custom PDP URL entry is disabled in this build
        val customUrlDisabled = true
        binding.toolbar.menu.findItem(R.id.add_pdp_url).isVisible = false
        with(binding.toolbar) {
            setNavigationOnClickListener { onBackPressed() }
            // Returns true for share, wishlist and add_pdp_url, which are handled here, and false
            // for any other item so that it falls through to other handlers.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.share -> viewModel.dispatchEvent(OnShareClicked)
                    // Requests the opposite of the item's current checked flag: an unchecked item
                    // (false) dispatches true.
                    R.id.wishlist -> viewModel.dispatchEvent(OnPersistWishlist(!it.isChecked))
                    R.id.add_pdp_url -> {
                        if (!customUrlDisabled) displayCustomPDPUrlDialog()
                    }

                    else -> return@setOnMenuItemClickListener false
                }
                return@setOnMenuItemClickListener true
            }
        }
    }

    /**
     * Sets up zoomable wide-viewport rendering with JavaScript on and the cache bypassed, so each
     * load is fetched from the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webview) {
            isHorizontalScrollBarEnabled = true
            with(settings) {
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = true
                allowContentAccess = true
                // Appends the app suffix to the WebView's default user agent rather than replacing
                // it.
                userAgentString = "${settings.userAgentString} ${UserAgentBuilder.buildSuffix()}"
            }
            // Page scripts reach the injected analytics object under the global name
            // AnalyticsWebInterface.
            addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
            // Loads whatever URL the state holds right after OnInit and records it in loadedUrl,
            // so the first state emission carrying the same URL does not load it again.
            val url = viewModel.state.value.url
            loadedUrl = url
            if (url != null) {
                binding.webview.loadUrl(url)
            }
            configureWebViewClient(this)
        }
    }

    /**
     * Reveals the page and hides both the loading view and the no-connection view.
     */
    private fun showContent() {
        binding.webview.visible()
        binding.loadingView.gone()
        binding.noInternetConnectionRootView.root.gone()
    }

    /**
     * Swaps in the no-connection view only when the failing URL is the page the WebView currently
     * shows. An error for any other URL leaves the page visible.
     */
    private fun showError(effect: ProductDetailEffect.ShowError) {
        if (effect.url == binding.webview.url) {
            binding.noInternetConnectionRootView.root.visible()
            binding.webview.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation arguments reach the view model before setupWebView reads the state's URL.
        viewModel.dispatchEvent(OnInit(params.productId, params.offerId))
        setupToolbar()
        setupWebView()
    }

    private fun shareProduct(effect: ProductDetailEffect.ShareProduct) {
        // Wraps the view model's share intent in a system chooser with no title.
        startActivity(Intent.createChooser(effect.shareIntent, null))
    }

    /**
     * Only shows the loading view and leaves the WebView and the error view as they are;
     * showContent is what hides the loading view again.
     */
    private fun showLoading() {
        binding.loadingView.visible()
    }

    private fun showWishlistError() {
        NotificationUtils.showErrorSnackbar(binding.root, R.string.mp_add_to_wishlist_error)
    }
}
