/*
 * Hosts the marketplace checkout web page in a WebView and reports its outcome back to the app.
 * Setting up the view starts refreshSession, which logs in and fetches a session id off the main
 * thread. On success, loadUrl sets up the WebView, copies the persisted session cookie onto the
 * checkout and API hosts and opens the checkout page. The WebView client callbacks then drive the
 * loading animation, flip a two-child view switcher between the page and an error screen, and
 * navigate to order confirmation once a confirmation URL finishes loading.
 */
package com.zalrelio.marketplace.ui.checkout.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.LoginWorker
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceMoreWebviewBinding
import com.zalrelio.marketplace.network.service.SessionIdFetcher
import com.zalrelio.marketplace.network.worker.ErrorHandler
import com.zalrelio.marketplace.persistence.SessionIdPersister
import com.zalrelio.marketplace.util.InputModeLifecycleHelper
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.ui.animation.KlLoadingAnimation_
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.view.VerticalScrollWebView
import com.zalrelio.util.logging.RemoteLogger_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketplaceCheckoutWebViewFragment : Fragment(R.layout.fragment_marketplace_more_webview) {
  private val binding by viewBinding(FragmentMarketplaceMoreWebviewBinding::bind)

  private val logger by lazy { RemoteLogger_.getInstance_(requireContext()) }

  private val config by lazy { CoreConfig_.getInstance_(context) }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))
      topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
      topAppBar.setTitle(R.string.mp_checkout)

      // If the WebView has never loaded a URL, no session was established yet, so retry restarts
      // the whole login flow; otherwise reloading the current page is enough.
      noInternetConnectionRootView.tryAgainButton.setOnClickListener {
        showWebView()
        val currentUrl = webView.url
        if (currentUrl.isNullOrBlank()) {
          refreshSession()
        } else {
          webView.reload()
        }
      }
      topAppBar.setNavigationOnClickListener {
        findNavController().popBackStack()
      }
    }

    refreshSession()
  }

  /**
   * launchWhenStarted holds the block until the view lifecycle reaches STARTED; the loading
   * animation is shown on the caller's thread before the network work moves to the IO dispatcher.
   */
  private fun refreshSession() =
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      KlLoadingAnimation_.getInstance_(requireContext()).showDelayed(null)
      launch(Dispatchers.IO) {
        // Every failure path converges here: the error is logged, then the animation dismissal and
        // error screen are posted to Main because views cannot be touched from the IO thread.
        fun onSessionError(error: Throwable) {
          logger.logException(error)
          launch(Dispatchers.Main) {
            KlLoadingAnimation_.getInstance_(requireContext()).dismiss()
            showErrorPage()
          }
        }

        LoginWorker(requireContext())
          .login()
          .onSuccess {
            // Runs on the IO thread, using the value produced by a successful login to request the
            // session id.
            val result = SessionIdFetcher(requireContext(), it).fetchAsync()
            if (result is Result.Success) {
              // A null payload and an empty id are treated alike and both lead to the error branch
              // below.
              val sessionId = result.data?.sessionid
              launch(Dispatchers.Main) {
                if (!sessionId.isNullOrEmpty()) {
                  loadUrl()
                } else {
                  // The animation is dismissed only when it is actually open before the error
                  // screen is shown.
                  if (KlLoadingAnimation_.getInstance_(requireContext()).isOpen) {
                    KlLoadingAnimation_.getInstance_(requireContext()).dismiss()
                  }
                  showErrorPage()
                  ErrorHandler(requireContext(), Throwable("SessionId is null")).eval()
                }
              }
            }
            if (result is Result.Error) {
              result.error?.let { onSessionError(it) }
            }
          }
          .onFailure { onSessionError(it) }
      }
    }

  @SuppressLint("SetJavaScriptEnabled")
  private fun loadUrl() {
    val webView = binding.webView
    // JavaScript is required for the page itself and for the AnalyticsWebInterface object it can
    // call by that name.
    webView.settings.javaScriptEnabled = true
    webView.context?.let { context ->
      webView.addJavascriptInterface(AnalyticsWebInterface(context), "AnalyticsWebInterface")
    }
    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    webView.settings.allowFileAccess = false
    webView.settings.allowContentAccess = false
    // Keeps the platform user agent and appends the app-specific suffix to it.
    webView.settings.userAgentString = "${webView.settings.userAgentString} ${UserAgentBuilder.buildSuffix()}"

    // The persisted session cookie gets the Secure attribute and is set for both base URLs, so
    // page and API requests carry the same session; the callbacks only log whether each set
    // succeeded.
    val cookie = SessionIdPersister.cookieString.plus("; Secure")
    val cookieManager = CookieManager.getInstance()
    cookieManager.setCookie(config.marketplaceCheckoutBaseUrl, cookie) { successful ->
      logger.log("Setting cookie for ${config.marketplaceCheckoutBaseUrl}, successful: $successful")
    }
    cookieManager.setCookie(config.marketplaceApiBaseUrl, cookie) { successful ->
      logger.log("Setting cookie for ${config.marketplaceApiBaseUrl}, successful: $successful")
    }
    // The base URL is concatenated directly, so it is expected to end with a slash.
    webView.loadUrl("${config.marketplaceCheckoutBaseUrl}checkout/?isMobileApp=true")
    configureWebViewClient(webView)
  }

  private fun configureWebViewClient(webView: VerticalScrollWebView) {
    webView.webViewClient =
      object : KWebViewClient(requireActivity()) {
        override fun onPageLoadFinished(
          view: WebView?,
          url: String?,
        ) {
          // Callbacks can arrive after the fragment's lifecycle has ended; returning early avoids
          // requireContext failing.
          if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
          }
          KlLoadingAnimation_.getInstance_(requireContext()).dismiss()
          url?.let {
            // For example, ".../checkout/confirmation/cia/12345" gives cia = true and orderId =
            // "12345", the text after the last slash.
            if (it.contains("checkout/confirmation/")) {
              showConfirmation(
                cia = it.contains("checkout/confirmation/cia/"),
                orderId = it.split('/').last(),
              )
            }
          }
        }

        override fun onPageLoadStarted(
          view: WebView?,
          url: String?,
        ) {
          // Each page start brings the WebView back to the front and re-shows the loading
          // animation.
          if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            showWebView()
            KlLoadingAnimation_.getInstance_(requireContext()).showDelayed(null)
          }

          url?.let { checkUrl(it) }
        }

        // Returning false lets the WebView load every URL itself instead of handing it elsewhere.
        override fun onShouldOverrideUrl(
          view: WebView?,
          url: String?,
        ): Boolean = false

        override fun onReceivedResourceLoadingError(
          url: String,
          errorDescription: String,
        ) {
          logger.logException(RuntimeException("Failed to load url '$url' because of error '$errorDescription'"))
          if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            KlLoadingAnimation_.getInstance_(requireContext()).dismiss()
            // Subresource failures are only logged; the error screen appears only when the failing
            // URL is the page currently shown and the fragment is started.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && url == binding.webView.url) {
              showErrorPage()
            }
          }
        }
      }
  }

  /**
   * The switcher has exactly two children, so showNext toggles between them; checking which one is
   * shown makes both helpers safe to call repeatedly without flipping the wrong way.
   */
  private fun showErrorPage() {
    if (binding.viewSwitcher[WEBVIEW].isShown) {
      binding.viewSwitcher.showNext()
    }
  }

  private fun showWebView() {
    if (binding.viewSwitcher[ERROR_SCREEN].isShown) {
      binding.viewSwitcher.showNext()
    }
  }

  // Landing on the login page means the session was not accepted by the checkout
  private fun checkUrl(url: String) {
    logger.log("Loading url: $url")
    try {
      val path = Uri.parse(url).path
      // Only an exact path match counts, so query strings or trailing slashes do not affect the
      // check.
      when (path) {
        "/iam/login" -> {
          logger.logException(Throwable("User could not proceed with checkout."))
        }
      }
    } catch (e: Exception) {
      // Parsing problems are only logged, so URL inspection never interrupts page loading.
      logger.logException(e)
    }
  }

  private fun showConfirmation(
    cia: Boolean,
    orderId: String,
  ) {
    // Navigates to the order confirmation screen, passing the order id and the cia flag taken from
    // the URL.
    findNavController().safeNavigate(
      MarketplaceCheckoutWebViewFragmentDirections.actionLaunchOrderConfirmation(
        orderId,
        cia,
      ),
      context,
    )
  }

  companion object {
    /**
     * Child indexes of the view switcher; they must match the child order in the layout.
     */
    private const val WEBVIEW = 0
    private const val ERROR_SCREEN = 1
  }
}
