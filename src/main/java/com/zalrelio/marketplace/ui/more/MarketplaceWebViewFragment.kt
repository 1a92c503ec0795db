/*
 * Hosts a marketplace web page inside a fragment and moves events between the page, a view model
 * and Android system services. onCreate sends the navigation arguments to the view model and
 * starts three collectors that run only while the fragment is STARTED. The state collector sets up
 * the WebView once for each new url. Web clients and JavaScript interfaces send page activity back
 * to the view model as events, and the effect collector carries out the view model's replies:
 * downloads, file picking, session errors, navigation and external apps. Shared mutable state
 * links the callbacks: filePathCallback joins the chrome client to onActivityResult,
 * networkCallback and dialog handle the offline case, and configuredUrl stops repeated
 * reconfiguration.
 */
package com.zalrelio.marketplace.ui.more

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.content.getSystemService
import androidx.core.net.toUri
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.webbridge.AdjustBridge
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.databinding.FragmentMarketplaceWebviewBinding
import com.zalrelio.marketplace.network.worker.ErrorHandler
import com.zalrelio.marketplace.ui.more.uimodel.MarketplaceWebViewViewModel
import com.zalrelio.marketplace.ui.more.uimodel.MoreEvent
import com.zalrelio.marketplace.ui.more.uimodel.WebViewEffect
import com.zalrelio.marketplace.web.MoreWebViewActivity
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.isReadyForInvocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen that loads a url in a WebView, with a view switcher that flips between the page (child 0)
 * and an error screen (child 1).
 */
@AndroidEntryPoint
class MarketplaceWebViewFragment :
    Hilt_MarketplaceWebViewFragment(R.layout.fragment_marketplace_webview) {

    /**
     * Exposed to page JavaScript as webViewAppCommunicationHandler; its eventFlow is collected in
     * observeEventFlow.
     */
    @Inject
    lateinit var eventInterface: MoreWebViewEventInterface

    @Inject
    lateinit var analyticsWebInterface: AnalyticsWebInterface

    private val binding by viewBinding(FragmentMarketplaceWebviewBinding::bind)
    /**
     * Supplies url, title and the flags shouldCheckSession, shouldOverrideUrl,
     * shouldGoBackInWebView and shouldPopBackStackToMpHome, which steer loading, link handling and
     * back navigation.
     */
    private val navArgs: MarketplaceWebViewFragmentArgs by navArgs()
    private val viewModel by viewModels<MarketplaceWebViewViewModel>()

    // Pending callback of the web view's file chooser
    private var filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>? = null

    // region download
    private val downloadListener = DownloadListener { url, _, contentDisposition, _, _ ->
        viewModel.dispatchEvent(MoreEvent.OnDownload(url, contentDisposition))
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init is sent before the collectors start, so the first state they receive already
        // reflects these arguments.
        viewModel.dispatchEvent(MoreEvent.Init(navArgs.shouldCheckSession, navArgs.url))
        // Each collector waits for STARTED, which comes after onViewCreated, so the binding they
        // touch already exists.
        observeEffects()
        observeState()
        observeEventFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topAppBar.apply {
            setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
            title = navArgs.title
            // The toolbar's navigation icon runs the same back logic as the system back button.
            setNavigationOnClickListener { onBackPressed() }
        }

        configureViews()
    }

    private fun configureViews() {
        // A null context counts as offline, which shows the error page and starts waiting for a
        // network.
        if (context?.isNetworkConnected() == true) showWebView()
        else {
            showErrorPage()
            showNoInternetDialog()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(url: String) = with(binding.webView) {
        WebView.setWebContentsDebuggingEnabled(viewModel.state.value.debuggingEnabled)

        settings.apply {
            // Every load goes to the network and never to the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            userAgentString = viewModel.userAgent
        }

        // The second argument is the name of the global object that page scripts call.
        addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
        addJavascriptInterface(eventInterface, "webViewAppCommunicationHandler")

        // add automatic SDK init for adjust tracking js to webviews
        (activity?.application)?.let { AdjustBridge.registerAndGetInstance(it, this) }

        // The state's headers go only with this first load; later requests get them through
        // shouldInterceptRequest.
        loadUrl(url, viewModel.state.value.headers)

        configureWebViewClient(this)
    }

    private fun configureWebViewClient(webView: WebView) {
        // region chrome client
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: android.webkit.ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Cancel any previous file callback
                this@MarketplaceWebViewFragment.filePathCallback?.onReceiveValue(null)
                // Store the new callback
                this@MarketplaceWebViewFragment.filePathCallback = filePathCallback
                // Notify ViewModel about file chooser request
                viewModel.dispatchEvent(MoreEvent.OnShowFileChooser(filePathCallback))
                // Returning true makes the fragment the owner of the callback. It must later call
                // onReceiveValue once, which onActivityResult does. Any earlier pending callback
                // is first given null so the page is not left waiting.
                return true
            }
        }
        // endregion
        webView.webViewClient = object : KWebViewClient(requireActivity()) {

            override fun onReceivedHttpError(url: String?, httpErrorCode: Int, errorDescription: String) {
                // HTTP errors are not handled here
            }

            override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                viewModel.dispatchEvent(MoreEvent.ResourceLoadError(url, errorDescription))
            }

            // When shouldOverrideUrl is set, the url is reloaded in this same view and the
            // download listener is attached. In either case the flag itself is the override
            // result.
            override fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean {
                if (navArgs.shouldOverrideUrl) {
                    url?.let { view?.loadUrl(it) }
                    view?.setDownloadListener(downloadListener)
                }
                return navArgs.shouldOverrideUrl
            }

            override fun onPageLoadStarted(view: WebView?, url: String?) {
                viewModel.dispatchEvent(MoreEvent.PageLoadStarted(url))
            }

            override fun onPageLoadFinished(view: WebView?, url: String?) {
                // The view switches back to the page only if isReadyForInvocation passes. This is
                // how the view recovers after a reconnect reload.
                if (isReadyForInvocation()) showWebView()
            }

            // Adds the state's headers to every intercepted request
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // For example, state headers {"X": "1"} are put into the request's header map
                // before the default handling runs. A null request adds nothing.
                viewModel.state.value.headers.forEach { (key, value) ->
                    request?.requestHeaders?.put(key, value)
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    /**
     * Opens the url with ACTION_VIEW. If no installed activity can handle it, the exception is
     * swallowed and nothing happens.
     */
    private fun launchAppExplicitly(callUrl: String) {
        try {
            startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(callUrl)
            })
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle the call link
        }
    }

    //
    // # Observers
    //
    private fun observeEffects() =
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on each start, so effects are not
            // handled while the fragment is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { event ->
                    when (event) {
                        is WebViewEffect.Download -> startDownload(event)
                        is WebViewEffect.OpenFilePicker -> openFilePicker(event)
                        is WebViewEffect.OnSessionError -> onSessionError(event.message)
                        is WebViewEffect.NavigateTo -> findNavController().navigate(event.directions)
                        is WebViewEffect.NavigateToSkype -> launchAppExplicitly(event.skypeUri)
                    }
                }
            }
        }

    private fun observeEventFlow() =
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventInterface.eventFlow.collect {
                    when (it.event) {
                        // The page sends clicks through the JavaScript interface, and the view
                        // model decides what they trigger.
                        MoreWebViewEvent.PRODUCT_CLICKED -> viewModel.dispatchEvent(MoreEvent.OnProductClicked(it.payload))
                        MoreWebViewEvent.SKYPE_CLICKED -> viewModel.dispatchEvent(MoreEvent.OnSkypeClicked)
                    }
                }
            }
        }

    // Url the current web view has been set up with
    private var configuredUrl: String? = null

    private fun observeState() =
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    binding.loadingView.isVisible = it.isLoading
                    // If the url "a" is emitted twice while isLoading changes, the view is set up
                    // once. A new url "b" sets it up again, which re-adds the interfaces and
                    // reloads.
                    it.url?.takeIf { url -> url != configuredUrl }?.let { url ->
                        configuredUrl = url
                        configureWebView(url)
                    }
                }
            }
        }

    //
    // # Input events
    //
    private fun onBackPressed() {

        // The checks run in order: web history first, then closing a host MoreWebViewActivity,
        // then popping to the marketplace home, then a plain pop.
        when {
            navArgs.shouldGoBackInWebView && binding.webView.canGoBack() ->
                binding.webView.goBack()

            activity is MoreWebViewActivity ->
                activity?.finish()

            navArgs.shouldPopBackStackToMpHome ->
                findNavController().popBackStack(R.id.mpHomeFragmentV2, false, false)

            else ->
                findNavController().popBackStack()
        }
    }

    private fun setOnBackPressedDispatcher() =
        activity?.onBackPressedDispatcher?.addCallback(this) {
            onBackPressed()
        }

    private fun showErrorPage() {
        // showNext runs only while the page child is visible, so repeated calls stay on the error
        // screen instead of toggling back.
        if (binding.viewSwitcher.get(0).isShown) {
            binding.viewSwitcher.showNext()
        }
    }

    // region dispatch and handle effects
    private suspend fun startDownload(event: WebViewEffect.Download) {
        // With no context, the download is dropped silently.
        context?.let { context ->
            try {
                // If enqueueing throws SecurityException, the url is opened in Chrome instead, or
                // in any viewer if Chrome is missing. Other exceptions thrown by the enqueue go to
                // ErrorHandler.
                context.getSystemService<DownloadManager>()?.enqueue(event.request)
            } catch (e: SecurityException) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, event.url?.toUri()).apply {
                        setPackage(CHROME_PACKAGE)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val intent = Intent(Intent.ACTION_VIEW, event.url?.toUri()).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                ErrorHandler(context, e).eval()
            }
        }
    }

    /**
     * Runs in the view's lifecycle scope, so it waits until the view is started and is cancelled
     * with the view.
     */
    private fun onSessionError(message: String?) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        showErrorPage()
        // The message is wrapped in a Throwable for ErrorHandler, and a null message is passed
        // through unchanged.
        ErrorHandler(requireContext(), Throwable(message)).eval()
    }

    private fun openFilePicker(event: WebViewEffect.OpenFilePicker) =
        startActivityForResult(event.intent, REQUEST_SELECT_FILE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a file request with a pending callback is handled here. All other results go to
        // super.
        if (requestCode == REQUEST_SELECT_FILE && filePathCallback != null) {
            val result = if (resultCode == Activity.RESULT_OK) {
                data?.dataString?.let {
                    kotlin.runCatching {
                        it.toUri()
                    }
                }?.getOrNull()?.let { uri -> arrayOf(uri) }
            } else null
            filePathCallback?.onReceiveValue(result)
            // Cleared so the next chooser request does not cancel a callback that was already
            // answered.
            filePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    // endregion

    //
    // # Handle web views with no connection showing "NoInternetDialog"
    //
    private var dialog: NoInternetDialog? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun showNoInternetDialog() {
        // The request needs both INTERNET and VALIDATED, so onAvailable fires only for a network
        // that has passed connectivity validation.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Unregistering itself makes the callback fire once, and clearing the field
                    // stops onDestroyView from unregistering it again.
                    cm.unregisterNetworkCallback(this)
                    networkCallback = null
                    // Network callbacks arrive off the main thread, so WebView and dialog work is
                    // posted to the view's thread.
                    binding.webView.post {
                        // This reloads navArgs.url directly. The error screen stays up until
                        // onPageLoadFinished switches back to the page.
                        binding.webView.loadUrl(navArgs.url)
                        dialog?.safeDismiss()
                    }
                }
            }.also { networkCallback = it },
        )

        // The dialog is shown after the callback is registered, and onAvailable dismisses it.
        dialog = NoInternetDialog_.builder().build()
        dialog?.safeShow(childFragmentManager, dialog?.tag)
    }

    private fun showWebView() {
        // The mirror of showErrorPage: it flips only while the error child is visible.
        if (binding.viewSwitcher.get(1).isShown) {
            binding.viewSwitcher.showNext()
        }
    }

    //
    // # Lifecycle events
    //
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered at attach, before any view exists, so back presses are caught for the
        // fragment's whole lifecycle.
        setOnBackPressedDispatcher()
    }

    override fun onDestroyView() {
        // Covers a view destroyed while still offline. Any exception from unregistering is
        // ignored.
        networkCallback?.let { cb ->
            runCatching { context?.getSystemService<ConnectivityManager>()?.unregisterNetworkCallback(cb) }
        }
        networkCallback = null
        // Reset so that a recreated view is set up again when the state collector emits the same
        // url.
        configuredUrl = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Package that the download fallback tries first when opening the url.
         */
        private const val CHROME_PACKAGE = "com.android.chrome"

        // Define view switcher indices
        private const val WEBVIEW = 0
        private const val ERROR_SCREEN = 1

        // Request code for file selection
        private const val REQUEST_SELECT_FILE = 100
    }
}
