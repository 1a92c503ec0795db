/*
 * Shows a marketplace product detail page in a WebView and forwards page, bridge and toolbar
 * events to ProductDetailViewModel, which decides what happens next. onCreate sends OnCreate and
 * then OnInit with the navigation arguments, and it starts three collectors that run only while
 * the fragment is STARTED. View-model effects drive visibility, navigation, sharing and reloads.
 * JavaScript bridge events become view-model events, and badge state updates the cart icon.
 * onViewCreated configures the WebView before the first load, so clients, bridges and headers are
 * in place. Values such as url, headers and isAddButtonActive are read from viewModel.state at the
 * moment each callback runs.
 */
package com.zalrelio.marketplace.product_detail.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.adjust.sdk.webbridge.AdjustBridge
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.consent.ui.ConsentAction
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpBinding
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEffect
import com.zalrelio.marketplace.product_detail.vm.ProductDetailEvent
import com.zalrelio.marketplace.product_detail.vm.ProductDetailViewModel
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.view.DialogEditText
import com.zalrelio.ui.view.DialogTitleTextView
import com.zalrelio.uicore.navigation.BottomBarListener
import com.zalrelio.uicore.navigation.CustomBack

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Implements CustomBack, so the host can route back presses to onBack, which always reports the
 * press as consumed.
 */
@AndroidEntryPoint
internal class ProductDetailFragment :
    Hilt_ProductDetailFragment(R.layout.fragment_marketplace_pdp),
    CustomBack {

    /**
     * Used only in onBack, when the navigation arguments ask to return to the coupon center.
     */
    @Inject
    lateinit var bottomNavigation: BottomNavigation

    /**
     * Exposed to page scripts as "webViewAppCommunicationHandler"; observeEventFlow collects its
     * eventFlow.
     */
    @Inject
    lateinit var eventInterface: PdpWebViewEventInterface

    /**
     * Exposed to page scripts under the name "AnalyticsWebInterface".
     */
    @Inject
    lateinit var analyticsWebInterface: AnalyticsWebInterface

    /**
     * productId, offerId, sellerId and lastCategoryId go to the view model on init; destinationId
     * and shouldGoBackToCouponCenter are read when leaving in onBack.
     */
    private val params: ProductDetailFragmentArgs by navArgs()

    val viewModel: ProductDetailViewModel by viewModels()

    /**
     * The binding exists only while the view does, so the collectors that touch it run only
     * between start and stop.
     */
    private val binding by viewBinding(FragmentMarketplacePdpBinding::bind)

    /**
     * Turns WebView and Chrome client callbacks into view-model events; the fragment itself keeps
     * no page state.
     */
    private fun configureWebViewClient(wv: WebView) {
        wv.webViewClient = object : KWebViewClient(requireActivity()) {
            override fun onReceivedHttpError(
                url: String?,
                httpErrorCode: Int,
                errorDescription: String
            ) {
            }

            // A failed resource is reported with its url, so the view model can tell whether the
            // main page or only a subresource failed.
            override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                viewModel.dispatchEvent(ProductDetailEvent.OnResourceLoadError(url, errorDescription))
            }

            override fun onPageLoadStarted(view: WebView?, url: String?) {
                viewModel.dispatchEvent(ProductDetailEvent.OnPageLoadStarted(url))
            }

            override fun onPageLoadFinished(view: WebView?, url: String?) {
                viewModel.dispatchEvent(ProductDetailEvent.OnPageLoadFinished)
            }

            // The view model's answer is returned unchanged, so it alone decides which urls the
            // WebView follows.
            override fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean {
                return viewModel.shouldOverrideUrlLoading(url)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // WebView calls this off the main thread for every request. The state headers are
                // copied into the request's header map, and an existing key is overwritten. The
                // headers are read on each call, so a header change in state applies to later
                // requests.
                request?.requestHeaders?.apply {
                    viewModel.state.value.headers.forEach { entry ->
                        put(entry.key, entry.value)
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
        wv.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A title change serves as the sign that history moved; the url comes from the
                // current back-forward item and is null when there is none.
                val url = view?.copyBackForwardList()?.currentItem?.url
                viewModel.dispatchEvent(ProductDetailEvent.OnHistoryChange(url))
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Fires on every progress update above 60, so one page load can send the event
                // several times, for example once each at 70, 85 and 100.
                if (newProgress > 60) {
                    viewModel.dispatchEvent(ProductDetailEvent.OnFirstInteractionPoint)
                }
            }
        }
    }

    /**
     * Developer dialog whose text is sent as OnManualCookieAdded exactly as typed, including when
     * it is empty; only the Save button sends it.
     */
    private fun displayCustomCookieUrlDialog() {
        context?.let {
            val title = DialogTitleTextView(it).apply {
                text = getString(R.string.mp_manual_cookie_text)
            }
            val dialogEditTextPDPurl = DialogEditText(it)
            val dialogCookie = MaterialAlertDialogBuilder(it)
                .setMessage(getString(R.string.mp_manual_cookie_text))
                .setView(dialogEditTextPDPurl)
                .setCustomTitle(title)
                .setPositiveButton(R.string.save) { dialog, _ ->
                    viewModel.dispatchEvent(
                        ProductDetailEvent.OnManualCookieAdded(
                            dialogEditTextPDPurl.text.toString()
                        )
                    )
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnCancelListener {
                    it.dismiss()
                }
                .setCancelable(true)
            dialogCookie.create().show()
        }
    }

    /**
     * Developer dialog for loading a different product page, prefilled with the url currently held
     * in state.
     */
    private fun displayCustomPDPUrlDialog() {
        context?.let {
            val title = DialogTitleTextView(it).apply {
                text = DIALOG_CUSTOM_URL_MESSAGE
            }
            val dialogEditTextPDPurl = DialogEditText(it).apply {
                setText(R.string.last_seen_clear_all_dialog_title)
                // This second call replaces the text set just above, so the field opens with the
                // state url.
                setText(viewModel.state.value.url)
            }
            val dialogPDPurl = MaterialAlertDialogBuilder(it)
                .setMessage(DIALOG_CUSTOM_URL_TITLE)
                .setView(dialogEditTextPDPurl)
                .setCustomTitle(title)
                .setPositiveButton(R.string.save) { dialog, _ ->
                    viewModel.dispatchEvent(
                        ProductDetailEvent.OnManualUrlAdded(
                            dialogEditTextPDPurl.text.toString()
                        )
                    )
                    dialog.dismiss()
                }.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnCancelListener {
                    it.dismiss()
                }
                .setCancelable(true)
            // Save only dispatches OnManualUrlAdded; the page reloads later, through the
            // LoadManualUrl effect.
            dialogPDPurl.create().show()
        }
    }

    /**
     * OnCreate is dispatched before OnInit, so the view model is created before it receives the
     * arguments. The collectors are launched here on the fragment's lifecycle; repeatOnLifecycle
     * restarts them on each start and cancels them on stop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            dispatchEvent(ProductDetailEvent.OnCreate)
            dispatchEvent(
                ProductDetailEvent.OnInit(
                    productId = params.productId,
                    offerId = params.offerId,
                    sellerId = params.sellerId,
                    lastCategoryId = params.lastCategoryId
                )
            )
        }

        observeEffects()
        observeEventFlow()
        observeBadgeState()
    }

    /**
     * Both values of the flag resolve to mpHomeFragmentV2.
     */
    private fun getMpHomeFragmentId(isMpHomeWebView: Boolean): Int {
        return R.id.mpHomeFragmentV2
    }

    /**
     * The event is dispatched before the url is read, so the view model can update state first.
     * When the url is null, nothing is loaded. The state headers are also passed explicitly on
     * this first request.
     */
    internal fun loadUrl() {
        viewModel.dispatchEvent(ProductDetailEvent.OnLoadUrlCalled)
        viewModel.state.value.url?.let {
            binding.webview.loadUrl(it, viewModel.state.value.headers)
        }
    }

    /**
     * The inclusive pop also removes the home destination itself, and the activity back press then
     * leaves from whatever is underneath.
     */
    internal fun navigateBackToHomeTab(effect: ProductDetailEffect.NavigateBackToHomeTab) {
        findNavController().popBackStack(getMpHomeFragmentId(effect.isMpHomeWebView), true)
        activity?.onBackPressed()
    }

    /**
     * Pops back to the marketplace home and keeps it on the stack (inclusive false), without
     * saving the state of the removed entries.
     */
    internal fun navigateToMPHomepage(effect: ProductDetailEffect.NavigateToMPHomepage) {
        findNavController().popBackStack(getMpHomeFragmentId(effect.isMpHomeWebView), false, false)
    }

    /**
     * Each badge emission updates the cart icon's counter and visibility; if the cart action view
     * or badge is missing, the update is skipped.
     */
    private fun observeBadgeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.badgeState.collect {
                    binding.toolbar.menu.findItem(R.id.cart).actionView
                        ?.findViewById<ImageViewWithBadge>(R.id.cart_badge)
                        ?.updateBadgeDrawable(it.badgeCounter, it.isBadgeVisible())
                }
            }
        }
    }

    /**
     * Reads the consent dialog's result from this entry's savedStateHandle under "action". A
     * missing value counts as cancel. It uses viewLifecycleOwner, so it must be called after the
     * view exists.
     */
    private fun observeConsentDialogStatus() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ConsentAction>(
            "action"
        )?.observe(
            viewLifecycleOwner
        ) { action ->
            when (action) {
                ConsentAction.ACCEPT -> viewModel.dispatchEvent(ProductDetailEvent.OnAcceptConsent)
                ConsentAction.CANCEL, null -> viewModel.dispatchEvent(ProductDetailEvent.OnCancelConsent)
            }
        }
    }

    /**
     * Maps each effect to one UI call; the when covers every effect type the fragment handles.
     */
    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is ProductDetailEffect.ShowContent -> showContent()
                        is ProductDetailEffect.ShowError -> showError(effect)
                        is ProductDetailEffect.ShowLoading -> showLoading()
                        is ProductDetailEffect.ShareProduct -> shareProduct(effect)
                        is ProductDetailEffect.Navigate -> onNavigate(effect)
                        is ProductDetailEffect.NavigateToMPHomepage -> navigateToMPHomepage(effect)
                        is ProductDetailEffect.LoadManualUrl -> loadUrl()
                        is ProductDetailEffect.NavigateBackToHomeTab ->
                            navigateBackToHomeTab(effect)
                        is ProductDetailEffect.NavigateBack -> onBack(effect.isVariantPage)
                    }
                }
            }
        }
    }

    /**
     * Turns bridge events from page scripts into view-model events. PAGE_CHANGED, GO_TO_MORE_DEALS
     * and GO_TO_CHECKOUT_BNPL_ACTION forward the event payload unchanged.
     */
    private fun observeEventFlow() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventInterface.eventFlow.collect { event ->
                    when (event.event) {
                        PdpWebViewEvent.ADD_TO_CART -> {
                            viewModel.dispatchEvent(ProductDetailEvent.OnAddToCartClicked)
                        }
                        PdpWebViewEvent.GO_TO_CART -> {
                            viewModel.dispatchEvent(
                                ProductDetailEvent.OnGoToCartClicked
                            )
                        }
                        PdpWebViewEvent.GO_TO_CHECKOUT -> {
                            viewModel.dispatchEvent(
                                ProductDetailEvent.OnGoToCheckoutClicked
                            )
                        }
                        PdpWebViewEvent.PAGE_CHANGED -> {
                            viewModel.dispatchEvent(
                                ProductDetailEvent.OnPageChanged(
                                    event.payload
                                )
                            )
                        }
                        PdpWebViewEvent.GO_TO_LOGIN -> {
                            viewModel.dispatchEvent(
                                ProductDetailEvent.OnGoToLogin
                            )
                        }
                        PdpWebViewEvent.GO_TO_MORE_DEALS -> {
                            viewModel.dispatchEvent(
                                ProductDetailEvent.OnGoToMoreDeals(event.payload)
                            )
                        }
                        PdpWebViewEvent.GO_TO_CHECKOUT_BNPL_ACTION -> {
                            viewModel.dispatchEvent(
                                ProductDetailEvent.OnGoToCheckoutBnplClicked(event.payload)
                            )
                        }
                        PdpWebViewEvent.GO_TO_MP_HOMEPAGE -> {
                            viewModel.dispatchEvent(
                                ProductDetailEvent.OnGoToMPHomepage
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigation goes through safeNavigate with the context rather than navigating directly.
     */
    internal fun onNavigate(effect: ProductDetailEffect.Navigate) {
        findNavController().safeNavigate(effect.navDirections, context)
    }

    /**
     * The visibility of the two developer items is set once, from state at setup, so later state
     * changes do not show or hide them. The click handlers check the flag again before opening a
     * dialog.
     */
    private fun setupToolbar() {
        binding.toolbar.menu.findItem(R.id.add_pdp_url).isVisible =
            viewModel.state.value.isAddButtonActive
        binding.toolbar.menu.findItem(R.id.add_cookie_url).isVisible =
            viewModel.state.value.isAddButtonActive
        binding.toolbar.apply {
            menu.findItem(R.id.cart).apply {
                actionView
                    ?.findViewById<ImageViewWithBadge>(R.id.cart_badge)
                    ?.attachBadgeDrawable(viewModel.badgeState.value)
                // A tap on the cart frame sends the same event as the page's GO_TO_CART bridge
                // event.
                actionView?.findViewById<FrameLayout>(R.id.cart_frame)?.setOnClickListener {
                    viewModel.dispatchEvent(ProductDetailEvent.OnGoToCartClicked)
                }
            }
            setNavigationOnClickListener {
                viewModel.dispatchEvent(ProductDetailEvent.NavigateBack)
            }
            // Returns true for the three known items even when the flag blocks the dialog, so
            // those taps are always consumed.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.share -> {
                        viewModel.dispatchEvent(ProductDetailEvent.OnShareClicked)
                        true
                    }
                    R.id.add_pdp_url -> {
                        if (viewModel.state.value.isAddButtonActive) {
                            displayCustomPDPUrlDialog()
                        }
                        true
                    }
                    R.id.add_cookie_url -> {
                        if (viewModel.state.value.isAddButtonActive) {
                            displayCustomCookieUrlDialog()
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Must run before the first loadUrl so the settings, bridges and clients apply to that load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webview) {
            // This is a static WebView setting, so it applies to every WebView in the process, not
            // just this one.
            WebView.setWebContentsDebuggingEnabled(viewModel.state.value.debuggingEnabled)
            settings.apply {
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                allowFileAccess = true
                allowContentAccess = true
                domStorageEnabled = true
                // The user agent comes from the view model, so the page sees the agent string the
                // view model supplies.
                userAgentString = viewModel.userAgent
            }
            addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
            addJavascriptInterface(eventInterface, "webViewAppCommunicationHandler")
            activity?.application?.let {
                // Registers the Adjust web bridge on this WebView with the application context
                // when the fragment has an activity.
                AdjustBridge.registerAndGetInstance(it, this)
            }
            configureWebViewClient(this)
        }
    }

    /**
     * Opens the system chooser with no title for the intent prepared by the view model.
     */
    internal fun shareProduct(effect: ProductDetailEffect.ShareProduct) {
        startActivity(Intent.createChooser(effect.shareIntent, null))
    }

    internal fun showContent() {
        binding.webview.visible()
        binding.loadingView.gone()
        binding.noInternetConnectionRootView.root.gone()
    }

    /**
     * Only a failure whose url matches the page currently shown switches to the offline view. For
     * example, a failed image url leaves the page visible.
     */
    internal fun showError(effect: ProductDetailEffect.ShowError) {
        if (effect.url == binding.webview.url) {
            binding.noInternetConnectionRootView.root.visible()
            binding.webview.gone()
        }
    }

    /**
     * Only shows the loading view; the WebView stays visible underneath until showContent hides
     * the loader.
     */
    internal fun showLoading() {
        binding.loadingView.visible()
    }

    /**
     * When the page has web history and the custom flag is false, it steps back inside the
     * WebView. Otherwise it leaves the screen and, if a destinationId was passed, hands it to the
     * previous entry under "destination" before popping. It returns true on both paths.
     */
    override fun onBack(isCustomEnabled: Boolean): Boolean {
        when (binding.webview.canGoBack() && !isCustomEnabled) {
            true -> {
                binding.webview.goBack()
                binding.loadingView.gone()
            }
            false -> {
                params.destinationId?.let { destinationId ->
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        key = "destination",
                        value = destinationId
                    )
                }

                findNavController().popBackStack()
                // The flag is cleared before goToCoupons is called, then the marketplace coupon
                // tab opens.
                if (params.shouldGoBackToCouponCenter) {
                    bottomNavigation.backToCoupons = false
                    bottomNavigation.goToCoupons(CouponType.Marketplace)
                }
            }
        }

        return true
    }

    /**
     * Each resume asks the activity to adjust its bottom bar, but only when it implements
     * BottomBarListener.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BottomBarListener)?.modifyBottomBar(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the WebView is configured before loading, and the consent observer
        // needs the view lifecycle created here.
        setupWebView()
        loadUrl()
        setupToolbar()
        observeConsentDialogStatus()
    }

    /**
     * Fixed English texts for the developer url dialog.
     */
    companion object {
        const val DIALOG_CUSTOM_URL_MESSAGE = "Please enter testing URL for PDP"
        const val DIALOG_CUSTOM_URL_TITLE = "Enter URL"
    }
}
