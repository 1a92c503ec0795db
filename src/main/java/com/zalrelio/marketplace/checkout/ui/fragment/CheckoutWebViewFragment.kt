/*
 * Hosts the checkout web page in a WebView and turns view-model effects into screen states. The
 * view asks the view model for a session; a session-success effect configures the WebView and
 * loads the checkout URL, and a session-error effect shows the error screen. Page start, finish
 * and resource errors from the WebView client go back to the view model as events, which answers
 * with loading, content or error effects. A two-child view switcher toggles between the WebView
 * and the no-connection screen, and a confirmation URL navigates to order confirmation.
 */
package com.zalrelio.marketplace.checkout.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.checkout.ui.viewmodel.CheckoutEffect
import com.zalrelio.marketplace.checkout.ui.viewmodel.CheckoutEvent
import com.zalrelio.marketplace.checkout.ui.viewmodel.CheckoutViewModel
import com.zalrelio.marketplace.databinding.FragmentMarketplaceWebviewBinding
import com.zalrelio.marketplace.network.worker.ErrorHandler
import com.zalrelio.marketplace.util.InputModeLifecycleHelper
import com.zalrelio.marketplace.util.UrlConstants
import com.zalrelio.marketplace.util.ViewUtils
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.BottomBarListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class CheckoutWebViewFragment :
    Hilt_CheckoutWebViewFragment(R.layout.fragment_marketplace_webview),
    BNoBottomBar {

    private val binding by viewBinding(FragmentMarketplaceWebviewBinding::bind)

    internal val viewModel: CheckoutViewModel by viewModels()

    @Inject
    protected lateinit var analyticsWebInterface: AnalyticsWebInterface

    private var isOrderConfirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collecting in onCreate registers one collector per fragment instance, not per view.
        // repeatOnLifecycle cancels collection below STARTED and restarts it on each return to
        // STARTED.
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))
        (requireActivity() as? BottomBarListener)?.modifyBottomBar(this)
        binding.topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
        binding.topAppBar.setTitle(R.string.mp_checkout)
        binding.noInternetConnectionRootView.tryAgainButton.setOnClickListener {
            showWebView()
            // A blank URL means no checkout page was ever loaded, so a fresh session is requested;
            // otherwise the current page is reloaded.
            if (binding.webView.url.isNullOrBlank()) {
                refreshSession()
            } else {
                binding.webView.reload()
            }
        }
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Reapplies the bottom bar change on every global layout pass of the root view.
        ViewUtils.addOnGlobalLayoutListener(binding.root) {
            (activity as? BottomBarListener)?.modifyBottomBar(this)
        }
        refreshSession()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is CheckoutEffect.OnSessionSuccess -> loadUrl(effect)
                        is CheckoutEffect.OnSessionError -> onSessionError(effect.message)
                        is CheckoutEffect.ShowLoading -> showLoading()
                        is CheckoutEffect.ShowContent -> showContent(effect.url)
                        is CheckoutEffect.ShowError -> showErrorContent(effect.url)
                    }
                }
            }
        }
    }

    /**
     * launchWhenStarted suspends until the view is at least STARTED, so binding and requireContext
     * are only touched while the view is visible. The message is wrapped in a Throwable for
     * ErrorHandler.
     */
    internal fun onSessionError(message: String): Job =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.loadingView.isVisible = false
            showErrorPage()
            ErrorHandler(requireContext(), Throwable(message)).eval()
        }

    private fun refreshSession() {
        // The spinner stays on until an effect answers the RefreshSession event.
        binding.loadingView.isVisible = true
        viewModel.dispatchEvent(CheckoutEvent.RefreshSession)
    }

    internal fun showErrorContent(url: String?) {
        binding.loadingView.isVisible = false
        // The error screen is shown only for the page currently in the WebView. A failure reported
        // for a different URL, such as a sub-resource, only hides the spinner.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
            url == binding.webView.url
        ) {
            showErrorPage()
        }
    }

    private fun showErrorPage() {
        // The switcher has two children, so showNext moves from the WebView (index 0) to the error
        // screen (index 1); the isShown check keeps a second call from toggling back.
        if (binding.viewSwitcher[WEBVIEW].isShown) binding.viewSwitcher.showNext()
    }

    private fun showConfirmation(isCia: Boolean, orderId: String) {
        findNavController().safeNavigate(
            CheckoutWebViewFragmentDirections.actionLaunchOrderConfirmation(orderId, isCia),
            context
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    internal fun loadUrl(effect: CheckoutEffect.OnSessionSuccess) = UrlConstants.apply {
        // The page cannot read local files or content providers, and LOAD_NO_CACHE fetches each
        // page from the network.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Page scripts can call the injected analytics object under the name
            // AnalyticsWebInterface.
            binding.webView.addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = false
            allowContentAccess = false
            // Appends the app suffix to the WebView's default user agent.
            userAgentString = userAgentString + " " + UserAgentBuilder.buildSuffix()
        }
        binding.webView.loadUrl(effect.checkoutUrl)
        configureWebViewClient(binding.webView)
    }

    internal fun showContent(url: String?) {
        showWebView()
        binding.loadingView.isVisible = false
        // The order id is the last path segment of the confirmation URL
        if (url?.startsWith("checkout/confirmation/") == true) {
            isOrderConfirmed = true
            // For "checkout/confirmation/cia/123", isCia is true and orderId is "123"; for
            // "checkout/confirmation/456", isCia is false and orderId is "456".
            val isCia = url.startsWith("checkout/confirmation/cia/")
            val orderId = url.split('/').last()
            showConfirmation(isCia, orderId)
        }
    }

    internal fun showLoading() {
        showWebView()
        binding.loadingView.isVisible = true
    }

    private fun showWebView() {
        // The mirror of showErrorPage: showNext flips from the error screen back to the WebView
        // only when the error screen is showing.
        if (binding.viewSwitcher[ERROR_SCREEN].isShown) binding.viewSwitcher.showNext()
    }

    private fun configureWebViewClient(webView: WebView) {
        webView.webViewClient = object : KWebViewClient(requireActivity()) {
            override fun onReceivedHttpError(url: String?, errorCode: Int, errorDescription: String) {}

            override fun onPageLoadFinished(view: WebView?, url: String?) {
                viewModel.dispatchEvent(CheckoutEvent.PageLoadFinished(url))
            }

            override fun onPageLoadStarted(view: WebView?, url: String?) {
                viewModel.dispatchEvent(CheckoutEvent.PageLoadStarted(url))
            }

            // Reports false for every URL.
            override fun onShouldOverrideUrl(view: WebView?, url: String?) = false

            // Resource errors go to the view model with their URL, so a ShowError effect can be
            // matched against the current page in showErrorContent.
            override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                viewModel.dispatchEvent(CheckoutEvent.ResourceLoadError(url, errorDescription))
            }
        }
    }

    companion object {
        /**
         * Child indexes of viewSwitcher used by showErrorPage and showWebView.
         */
        private const val WEBVIEW = 0
        private const val ERROR_SCREEN = 1
    }
}
