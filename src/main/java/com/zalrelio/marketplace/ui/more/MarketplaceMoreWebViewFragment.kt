/*
 * Shows one web page, taken with its title from the navigation arguments, in a WebView with
 * JavaScript enabled and an extra user-agent suffix. If the device has no connection when the view
 * is created, it shows a no-internet dialog and registers a network callback. When a validated
 * internet network appears, the callback unregisters itself, loads the page on the WebView's
 * thread and dismisses the dialog. networkCallback is the state shared by that callback and
 * onDestroyView: whichever path runs first unregisters it and clears it.
 */
package com.zalrelio.marketplace.ui.more

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.common.CoreConfig_
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceMoreWebviewBinding
import com.zalrelio.marketplace.persistence.SessionIdPersister
import com.zalrelio.marketplace.web.UserAgentBuilder
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.util.isNetworkConnected

class MarketplaceMoreWebViewFragment :
    Fragment(R.layout.fragment_marketplace_more_webview) {

    val params: MarketplaceMoreWebViewFragmentArgs by navArgs()
    val binding: FragmentMarketplaceMoreWebviewBinding by viewBinding(FragmentMarketplaceMoreWebviewBinding::bind)
    /**
     * Kept so the network callback can dismiss the dialog once the connection returns.
     */
    var dialog: NoInternetDialog? = null

    /**
     * Volatile because onAvailable clears it on the ConnectivityManager callback thread while
     * onDestroyView reads it on the main thread.
     */
    @Volatile
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val config: CoreConfig_ by lazy {
        CoreConfig_.getInstance_(context)
    }

    private fun init() {
        val context = context

        // A missing context is treated the same as being offline.
        if (context != null && isNetworkConnected(context)) {
            loadUrl(params.url)
        } else {
            showNoInternetDialog()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrl(url: String) {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            userAgentString = "$userAgentString ${UserAgentBuilder.buildSuffix()}"
        }

        // Account pages need the session cookie on both marketplace hosts
        if (url.contains("konto")) {
            // The Secure attribute limits the cookie to HTTPS requests.
            val cookie = SessionIdPersister.getCookieString() + "; Secure"

            CookieManager.getInstance().apply {
                setCookie(config.marketplaceCheckoutBaseUrl, cookie)
                setCookie(config.marketplaceApiBaseUrl, cookie)
            }
        }

        binding.webView.loadUrl(url)
    }

    private fun showNoInternetDialog() {

        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // Both capabilities are required, so a network that reports internet but has not passed
        // validation does not trigger a reload. If no ConnectivityManager is available, no
        // callback is registered, but the dialog is still shown.
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Unregisters on the first available network, so the reload and dismiss happen
                    // once.
                    connectivityManager.unregisterNetworkCallback(this)
                    networkCallback = null

                    binding.webView.apply {
                        // onAvailable runs off the main thread, and the WebView and dialog must be
                        // touched on the WebView's thread.
                        post {
                            binding.webView.loadUrl(params.url)
                            dialog?.safeDismiss()
                        }

                    }
                }
            }.also { networkCallback = it }
        )

        dialog = NoInternetDialog_.builder().build()

        dialog?.safeShow(childFragmentManager, dialog?.tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.topAppBar) {
            setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
            title = params.title
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        init()
    }

    override fun onDestroyView() {
        // Removes a still-pending callback, so it cannot reach the binding after the view is gone.
        networkCallback?.let { callback ->
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.unregisterNetworkCallback(callback)
        }
        networkCallback = null
        super.onDestroyView()
    }
}
