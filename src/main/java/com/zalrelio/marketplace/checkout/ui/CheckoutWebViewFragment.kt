/*
 * Hosts the marketplace cart and checkout pages in a WebView and acts as the view side of
 * CheckoutViewModel. The fragment sends user, page-load and web-page events to the model through
 * dispatchEvent. It reacts to three flows collected while it is at least STARTED: state drives
 * toolbar visibility, effects drive loading, navigation, downloads and URL loads, and the injected
 * event interface relays messages sent by page script. Google Pay runs as a round trip: a page
 * event asks the model for a payment task, the activity-result launcher resolves it, and the
 * outcome goes back into the page through sendEventToWebView. onViewCreated starts the session
 * refresh, and the model answers with an OnCreateWebview effect that configures the WebView and
 * loads the first URL.
 */
package com.zalrelio.marketplace.checkout.ui

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.webbridge.AdjustBridge
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutEffect
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutEvent
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutForwardDirection
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutState
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutViewModel
import com.zalrelio.marketplace.checkout.viewmodel.WebViewNavigationState
import com.zalrelio.marketplace.databinding.FragmentMarketplaceWebviewBinding
import com.zalrelio.marketplace.google_pay.domain.model.GooglePayPaymentResponse
import com.zalrelio.marketplace.google_pay.domain.model.GooglePayResponseCase
import com.zalrelio.marketplace.network.worker.ErrorHandler
import com.zalrelio.marketplace.util.InputModeLifecycleHelper
import com.zalrelio.marketplace.util.ViewExtensions
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.util.setupView
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.view.DialogEditText
import com.zalrelio.ui.view.DialogTitleTextView
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.BottomBarListener
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckoutWebViewFragment :
    Hilt_CheckoutWebViewFragment(R.layout.fragment_marketplace_webview),
    BNoBottomBar,
    CustomBack {
    private val viewModel by viewModels<CheckoutViewModel>()
    private val binding by viewBinding(FragmentMarketplaceWebviewBinding::bind)

    private val args by navArgs<CheckoutWebViewFragmentArgs>()

    /**
     * Re-applies the bottom-bar adjustment on every layout pass of the root view; it is added in
     * onViewCreated and removed and cleared in onDestroyView so it is not kept past the view.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var analyticsWebInterface: AnalyticsWebInterface

    /**
     * Supplies eventFlow, which observeEventFlow collects; the same object is exposed to page
     * script as webViewAppCommunicationHandler.
     */
    @Inject
    lateinit var eventInterface: CheckoutWebViewEventInterface

    @Inject
    lateinit var remoteLogger: RemoteLogger

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. Only the listed status codes produce a reply; any other code
     * is ignored without notifying the page.
     */
    internal val paymentDataLauncher = registerForActivityResult(
        TaskResultContracts.GetPaymentDataResult(),
    ) { result: ApiTaskResult<PaymentData> ->
        when (result.status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val gprc = GooglePayResponseCase.SUCCESS
                // A SUCCESS status with a null result sends nothing, so the page receives neither
                // data nor an error.
                result.result?.let { paymentData ->
                    val serializedPaymentData = paymentData.toJson()
                    viewModel.dispatchEvent(
                        CheckoutEvent.OnGooglePayResponseReceived(
                            GooglePayPaymentResponse(
                                gprc, serializedPaymentData,
                            ),
                        ),
                    )
                }
            }
            // ERROR has no branch of its own in sendGooglePayErrorPayload, so it reaches the page
            // as "Unexpected error"; CANCELED becomes "The user canceled".
            AutoResolveHelper.RESULT_ERROR,
            CommonStatusCodes.INTERNAL_ERROR,
            CommonStatusCodes.ERROR,
            CommonStatusCodes.CANCELED,
            -> {
                sendGooglePayErrorPayload(
                    result.status.statusCode,
                    result.status.statusMessage ?: "Payment Error",
                )
            }
        }
    }

    /**
     * On API levels below R with storage permission missing, the permission check starts a request
     * and this download attempt is dropped; the outcome arrives later as
     * OnDownloadPermissionCheck.
     */
    private val downloadListener =
        DownloadListener { url, _, _, _, _ ->
            if (url.isNotBlank() && isWritePermissionGranted()) {
                viewModel.dispatchEvent(CheckoutEvent.OnDownload(url))
            }
        }

    /**
     * Reports only the grant result; the URL that triggered the request is not passed along here.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.dispatchEvent(CheckoutEvent.OnDownloadPermissionCheck(isGranted))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatched before any collector starts, with the cart flag and query params from the
        // navigation arguments.
        viewModel.dispatchEvent(CheckoutEvent.OnCreate(args.navigateToCart, args.queryParams))
        // These collectors are bound to the fragment lifecycle rather than the view lifecycle, and
        // each runs only while the fragment is at least STARTED.
        observeState()
        observeEffects()
        observeEventFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            viewLifecycleOwner.lifecycle.addObserver(
                InputModeLifecycleHelper(
                    activity?.window,
                ),
            )
            (requireActivity() as? BottomBarListener)?.modifyBottomBar(fragment = this@CheckoutWebViewFragment)
            setupToolbar()
            // Retry first switches back from the error screen. If the WebView already has a URL,
            // it reloads that page; otherwise no page was ever loaded, so it restarts the whole
            // session flow.
            noInternetConnectionRootView.tryAgainButton.setOnClickListener {
                showWebView()
                if (!webView.url.isNullOrBlank()) {
                    webView.reload()
                } else {
                    refreshSession()
                }
            }

            globalLayoutListener = with(ViewExtensions) {
                this@CheckoutWebViewFragment.createGlobalLayoutListener {
                    (activity as? BottomBarListener)?.modifyBottomBar(
                        fragment = this@CheckoutWebViewFragment,
                    )
                }
            }
            with(ViewExtensions) { root.addOnGlobalLayoutListener(globalLayoutListener) }

            // Starts the flow that leads to the OnCreateWebview effect; the WebView is configured
            // only when that effect arrives.
            refreshSession()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, while binding is still readable, so the same listener instance can be
        // detached from the old root.
        with(ViewExtensions) { binding.root.removeOnGlobalLayoutListener(globalLayoutListener) }
        globalLayoutListener = null
    }

    private fun configureWebViewClient(webView: WebView) {
        val webClient = object : KWebViewClient(requireActivity()) {
            override fun onShouldOverrideUrl(
                view: WebView?,
                url: String?,
            ): Boolean {
                // Navigation decisions are made in the shouldOverrideUrlLoading override below
                // rather than in this hook.
                return false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // With no request or URL, the decision falls back to the base client and the view
                // model is not asked.
                val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
                return view?.let {
                    // The history snapshot lets the model tell where in the back stack the
                    // navigation happens. For example, a list of size 3 at index 2 means the
                    // current page is the newest entry.
                    val webBackForwardList = it.copyBackForwardList()

                    viewModel.shouldOverrideUrlLoading(
                        url,
                        WebViewNavigationState(
                            url,
                            webBackForwardList.size,
                            webBackForwardList.currentIndex,
                            it.url,
                        ),
                    )
                } ?: super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // Copies every header from the current state into the request's header map and
                // then defers to the base client; keys already present are overwritten by the
                // state values.
                request?.requestHeaders?.let { headers ->
                    viewModel.state.value.headers.forEach { (key, value) ->
                        headers[key] = value
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedResourceLoadingError(
                url: String,
                errorDescription: String,
            ) {
                // The model decides whether this error becomes a ShowError effect;
                // showErrorContent then filters errors by URL.
                viewModel.dispatchEvent(CheckoutEvent.ResourceLoadError(url, errorDescription))
            }

            override fun onReceivedHttpError(
                url: String?,
                httpErrorCode: Int,
                errorDescription: String,
            ) {
                // HTTP errors are not handled here.
            }

            // Both load callbacks are only forwarded; the model decides whether to emit
            // ShowLoading or ShowContent.
            override fun onPageLoadStarted(view: WebView?, url: String?) {
                viewModel.dispatchEvent(CheckoutEvent.PageLoadStarted(url))
            }

            override fun onPageLoadFinished(view: WebView?, url: String?) {
                viewModel.dispatchEvent(CheckoutEvent.PageLoadFinished(url))
            }
        }

        webView.apply {
            webViewClient = webClient
            webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(
                        view: WebView?,
                        newProgress: Int,
                    ) {
                        // Fires on every progress update above 60, so a single page load can send
                        // this event more than once, for example at 70 and again at 100.
                        if (newProgress > 60) {
                            viewModel.dispatchEvent(CheckoutEvent.OnFirstInteractionPoint)
                        }
                    }
                }
        }
    }

    /**
     * Debug-only helper, reachable only when debuggingEnabled is set. It lets a tester type a URL
     * that the model echoes back as OnManualUrlAdded.
     */
    private fun displayUrlUpdateDialog() {
        context?.let {
            val titleView = DialogTitleTextView(it).apply { text = "Please enter testing URL for PDP" }
            // The field is prefilled with the URL currently shown, so the tester can edit it
            // instead of typing it from scratch.
            val editText = DialogEditText(it).apply { setText("") }.apply { setText(binding.webView.url) }

            val alertDialog =
                MaterialAlertDialogBuilder(it)
                    .setMessage("Enter URL")
                    .setView(editText)
                    .setCustomTitle(titleView)
                    .setPositiveButton(R.string.save) { dialog, _ ->
                        viewModel.dispatchEvent(CheckoutEvent.OnManualUrlAdded(editText.text.toString()))
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }.setOnCancelListener {
                        it.dismiss()
                    }.setCancelable(true)
                    .create()
            alertDialog.show()
        }
    }

    private fun setupToolbar() {
        with(binding.topAppBar) {
            setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
            setTitle(R.string.mp_checkout)
            setNavigationOnClickListener {
                viewModel.dispatchEvent(CheckoutEvent.OnBackClicked)
            }
            // Visibility is read once when the toolbar is set up, so a later change to
            // debuggingEnabled does not show or hide the item.
            menu.findItem(R.id.add_checkout_url).isVisible =
                viewModel.state.value.debuggingEnabled
            setOnMenuItemClickListener {
                if (it.itemId == R.id.add_checkout_url) {
                    // The flag is checked again on click. The item is consumed (true) even when
                    // the dialog is not shown.
                    if (viewModel.state.value.debuggingEnabled) {
                        displayUrlUpdateDialog()
                    }
                    true
                } else {
                    false
                }
            }
        }

        with(binding.searchAppBar) {
            topAppBar.apply {
                setNavigationIcon(R.drawable.ic_close_black_24dp)
                setNavigationOnClickListener {
                    // The close icon on the cart search bar pops the back stack directly and does
                    // not send OnBackClicked to the model.
                    findNavController().popBackStack()
                }
            }

            searchViewMarketplace.setupView()
            searchViewMarketplace.setOnClickListener {
                viewModel.dispatchEvent(CheckoutEvent.OnSearchClicked)
            }
        }
    }

    /**
     * Does nothing, not even the clear event, once the fragment is detached from its context.
     */
    private fun startDownload(url: String, request: DownloadManager.Request) {
        if (context != null) {
            try {
                ContextCompat.getSystemService(requireContext(), DownloadManager::class.java)
                    ?.enqueue(request)
            } catch (e: SecurityException) {
                viewModel.dispatchEvent(CheckoutEvent.OnOpenUrlInBrowser(url))
            } catch (e: Exception) {
                remoteLogger.logException(e)
            } finally {
                // Runs on success and on both handled failures, so the model's pending download is
                // cleared whichever way the attempt ends.
                viewModel.dispatchEvent(CheckoutEvent.OnDownloadUrlCleared)
            }
        }
    }

    /**
     * Always consumes the back press; the view model decides what to do depending on the WebView history.
     */
    override fun onBack(isCustomEnabled: Boolean): Boolean {
        viewModel.handleBack(binding.webView.canGoBack())
        return true
    }

    /**
     * The loader is always hidden. The error screen replaces the page only when the view is at
     * least STARTED and the failing URL is the one the WebView shows. For example, a failed image
     * on the checkout page only hides the spinner.
     */
    private fun showErrorContent(url: String?) {
        binding.loadingView.isVisible = false
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
            url == binding.webView.url
        ) {
            showErrorPage()
        }
    }

    /**
     * viewSwitcher child 0 holds the web content and child 1 the error screen. showNext toggles
     * between the two, and the isShown checks make repeated calls no-ops.
     */
    private fun showErrorPage() {
        if (binding.viewSwitcher[0].isShown) {
            binding.viewSwitcher.showNext()
        }
    }

    private fun showWebView() {
        if (binding.viewSwitcher[1].isShown) {
            binding.viewSwitcher.showNext()
        }
    }

    private fun onCreateWebview(onCreateWebviewEffect: CheckoutEffect.OnCreateWebview) {
        // Dispatched first, before any WebView setup or loading takes place.
        viewModel.dispatchEvent(CheckoutEvent.OnLoadUrlCalled)
        with(binding) {
            // This switch is process-wide and applies to every WebView in the app, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(viewModel.state.value.debuggingEnabled)
            with(webView.settings) {
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                javaScriptEnabled = true
                // Every load bypasses the HTTP cache, so each checkout page is fetched again from
                // the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = true
                allowContentAccess = true
                domStorageEnabled = true
                // The user agent comes from the view model, so the server receives its value on
                // every request.
                userAgentString = viewModel.getUserAgent()
            }

            webView.apply {
                // These names become global objects in page script; the page must use exactly
                // these names to reach the app.
                addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
                addJavascriptInterface(eventInterface, "webViewAppCommunicationHandler")
                // The Adjust bridge is registered only when the fragment is still attached to an
                // activity.
                activity?.application?.let { application ->
                    AdjustBridge.registerAndGetInstance(application, this)
                }
            }

            // The first load sends the state headers explicitly; later requests get them through
            // shouldInterceptRequest.
            webView.loadUrl(onCreateWebviewEffect.url, viewModel.state.value.headers)
            configureWebViewClient(webView)

            webView.setDownloadListener(downloadListener)
        }
    }

    /**
     * Chrome is tried first by package name. If Chrome is not installed, the same URL is sent to
     * any app that handles ACTION_VIEW.
     */
    private fun openUrlInBrowser(url: String) {
        if (context != null) {
            try {
                var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                browserIntent.setPackage(CHROME_PACKAGE)
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(browserIntent)
            } catch (error: ActivityNotFoundException) {
                var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(browserIntent)
            }
        }
    }

    /**
     * Unlike openUrlInBrowser, no package is preferred, and a missing handler is only logged.
     */
    private fun openExternalBrowser(url: String) {
        if (context != null) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (error: ActivityNotFoundException) {
                remoteLogger.logException(error)
            }
        }
    }

    /**
     * The loader is shown here because the model's answer, content or a session error, arrives
     * later as an effect.
     */
    private fun refreshSession() {
        with(binding) {
            loadingView.isVisible = true
        }

        viewModel.dispatchEvent(CheckoutEvent.RefreshSession)
    }

    private fun showContent() {
        showWebView()
        binding.loadingView.isVisible = false
    }

    private fun showLoading() {
        showWebView()
        binding.loadingView.isVisible = true
    }

    private fun onSessionError(message: String?) {
        // launchWhenStarted defers this block until the view lifecycle is at least STARTED, so the
        // error UI and handler are never run while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.loadingView.isVisible = false
            showErrorPage()
            ErrorHandler(requireContext(), Throwable(message)).eval()
        }
    }

    /**
     * Sends a JSON boolean payload, for example {"value": true}, under the availability event.
     */
    private fun updateGooglePayState(isGooglePayAvailable: Boolean) {
        sendEventToWebView(
            GOOGLE_PAY_AVAILABILITY_EVENT,
            payload = "{\"value\": $isGooglePayAvailable}",
        )
    }

    /**
     * Each payload is a JSON object with responseCase ERROR, a message and the numeric status
     * code. Only RESULT_ERROR includes the status message from the API; any other unlisted code
     * gets "Unexpected error".
     */
    private fun sendGooglePayErrorPayload(statusCode: Int, errorStatus: String) {
        when (statusCode) {
            AutoResolveHelper.RESULT_ERROR -> sendEventToWebView(
                GOOGLE_PAY_DATA_EVENT,
                """{"responseCase": "ERROR", "payload": "The API returned an error: $errorStatus", "statusCode": $statusCode}""".trimIndent(),
            )
            CommonStatusCodes.INTERNAL_ERROR -> sendEventToWebView(
                GOOGLE_PAY_DATA_EVENT,
                """{"responseCase": "ERROR", "payload": "Internal error occurred", "statusCode": $statusCode}""".trimIndent(),
            )
            CommonStatusCodes.CANCELED -> sendEventToWebView(
                GOOGLE_PAY_DATA_EVENT,
                """{"responseCase": "ERROR", "payload": "The user canceled", "statusCode": $statusCode}""".trimIndent(),
            )
            else -> sendEventToWebView(
                GOOGLE_PAY_DATA_EVENT,
                """{"responseCase": "ERROR", "payload": "Unexpected error", "statusCode": $statusCode}""".trimIndent(),
            )
        }
    }

    internal fun sendEventToWebView(
        event: String,
        payload: String,
    ) {
        // The payload is inserted without quoting, so callers must pass valid JSON. For example,
        // event "e" with payload {"value": true} gives {"event":"e","payload":{"value": true}}.
        val message = "{\"event\":\"" + event + "\",\"payload\":" + payload + "}"
        // Escape the message so it stays a single JavaScript string literal.
        val escapedMessage = message
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        // The page must define window.sendToWebView. The script's return value is ignored.
        binding.webView.evaluateJavascript(
            "window.sendToWebView('" + escapedMessage + "');",
        ) {
            // no-op
        }
    }

    /**
     * Returns false only when detached, or below API R while the permission is missing; from API R
     * onward no permission is checked.
     */
    private fun isWritePermissionGranted(): Boolean {
        val context = context ?: return false

        var hasWritePermission = true

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Launching the request is a side effect of this check, and its result goes to
                // requestPermissionLauncher.
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                hasWritePermission = false
            }
        }

        return hasWritePermission
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are handled only while the fragment is at least STARTED; each branch
                // calls one UI or navigation handler in this fragment.
                viewModel.getEffects().collect { effect ->
                    when (effect) {
                        is CheckoutEffect.ShowLoading -> {
                            showLoading()
                        }
                        is CheckoutEffect.ShowContent -> {
                            showContent()
                        }
                        is CheckoutEffect.StartDownload -> {
                            startDownload(effect.url, effect.downloadRequest)
                        }
                        is CheckoutEffect.OpenUrlInBrowser -> {
                            openUrlInBrowser(effect.url)
                        }
                        is CheckoutEffect.ShowError -> {
                            showErrorContent(effect.url)
                        }
                        is CheckoutEffect.OnCreateWebview -> {
                            onCreateWebview(effect)
                        }
                        is CheckoutEffect.OnSessionError -> {
                            onSessionError(effect.message)
                        }
                        is CheckoutEffect.NavigateBack -> {
                            // Goes through the same path as a system back press, asking the model
                            // again with the WebView's current canGoBack value.
                            onBack()
                        }
                        is CheckoutEffect.OnGooglePayAvailable -> {
                            updateGooglePayState(effect.isAvailable)
                        }
                        is CheckoutEffect.OnGooglePayResponseReceived -> {
                            sendEventToWebView(
                                GOOGLE_PAY_DATA_EVENT,
                                payload = effect.payload,
                            )
                        }
                        is CheckoutEffect.OnManualUrlAdded -> {
                            onManualUrlAdded(effect)
                        }
                        is CheckoutEffect.Navigate -> {
                            onNavigate(effect)
                        }
                        is CheckoutEffect.NavigateToHome -> {
                            onNavigateToHome(effect)
                        }
                        is CheckoutEffect.LoadUrl -> {
                            onLoadUrl(effect)
                        }
                        is CheckoutEffect.ReloadWebView -> onReloadWebView()
                        is CheckoutEffect.PopBackStack -> onPopStackBack()
                        // WebViewGoBack is matched by equality, not by type, because it is used as
                        // a single value.
                        CheckoutEffect.WebViewGoBack -> onWebViewGoBack()
                        is CheckoutEffect.OpenExternalUrl -> openExternalBrowser(effect.url)
                    }
                }
            }
        }
    }

    /**
     * The loader is shown before a manually entered URL loads; the page-load events later drive it
     * off.
     */
    private fun onManualUrlAdded(effect: CheckoutEffect.OnManualUrlAdded) {
        binding.loadingView.isVisible = true
        binding.webView.loadUrl(effect.url, viewModel.state.value.headers)
    }

    private fun onLoadUrl(effect: CheckoutEffect.LoadUrl) {
        // Reuses the current state headers so that model-initiated loads carry the same headers as
        // the first one.
        binding.webView.loadUrl(effect.url, viewModel.state.value.headers)
    }

    private fun onNavigate(effect: CheckoutEffect.Navigate) {
        findNavController().safeNavigate(effect.navDirections, context)
    }

    private fun onNavigateToHome(effect: CheckoutEffect.NavigateToHome) {
        // Pops down to the marketplace home without removing it and without saving the popped
        // state; a PROFILE direction then also switches to the profile tab.
        findNavController().popBackStack(R.id.mpHomeFragmentV2, false, false)
        when (effect.forwardDirection) {
            CheckoutForwardDirection.PROFILE -> bottomNavigation.goToProfile()
            CheckoutForwardDirection.NONE -> Unit
        }
    }

    private fun onPopStackBack() {
        findNavController().popBackStack()
    }

    private fun onWebViewGoBack() {
        // The loader is hidden right after going back in history.
        binding.webView.goBack()
        binding.loadingView.isVisible = false
    }

    private fun onReloadWebView() {
        binding.webView.reload()
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    with(binding) {
                        // The two bars are mutually exclusive: the plain toolbar shows only for
                        // CHECKOUT and the search bar only for CART, and any other web state hides
                        // both.
                        topAppBar.isVisible = state.webState == CheckoutState.WebState.CHECKOUT
                        searchAppBar.root.isVisible = state.webState == CheckoutState.WebState.CART
                    }
                }
            }
        }
    }

    private fun observeEventFlow() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventInterface.eventFlow.collect { webViewEvent ->
                    when (webViewEvent.event) {
                        CheckoutWebViewEvent.GOOGLE_PAY_CLICKED -> {
                            // The launcher is started only after the task completes; the result
                            // contract then resolves it, including any Google Pay sheet, and the
                            // outcome reaches paymentDataLauncher's callback.
                            viewModel.getPaymentTask(webViewEvent.payload).addOnCompleteListener { task ->
                                paymentDataLauncher.launch(task)
                            }
                        }
                        else -> viewModel.dispatchEvent(
                            CheckoutEvent.OnWebViewEvent(webViewEvent.event, webViewEvent.payload),
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val PDF_EXTENSION = ".pdf"
        private const val CHROME_PACKAGE = "com.android.chrome"
        private const val WEBVIEW = 0
        private const val ERROR_SCREEN = 1
        /**
         * These strings are placed in the event field of messages sent to the page, so they must
         * match the names the page script listens for.
         */
        private const val GOOGLE_PAY_AVAILABILITY_EVENT = "android:is_google_pay_available"
        private const val GOOGLE_PAY_DATA_EVENT = "android:google_pay_data"
    }
}
