/*
 * Shows the page given by the url argument in a WebView, loading it with the visitor-id extension.
 * When the view is set up and there is no network, it shows a no-internet dialog and registers a
 * callback for validated internet instead. The first network to become available unregisters that
 * callback, loads the url on the UI thread and dismisses the dialog. The callback field is shared
 * between the callback and onDestroyView, and whichever runs first clears it. The toolbar title
 * and the analytics page name come from the fragment arguments.
 */
package com.zalrelio.zalrelio.profile.legal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.dialog.NoInternetDialog
import com.zalrelio.uicore.dialog.NoInternetDialog_
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isNetworkConnected
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.RuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackState
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.ViewById

/**
 * Fragment to render online legal info
 * @param url - optional url to render
 */
@TrackDependOnLifecycle(delayed = true)
@TrackState(featureType = "Legal", pageName = "{analyticsName}", pageType = "Legal Details Page")
@EFragment(R.layout.fragment_online_legal_info)
open class OnlineLegalFragment : Fragment(), KlFragment, LoyaltyButtonRenderer.NoLoyaltyCardButton, ToolbarModification.TText,
        ToolbarModification.TNavigationIcon, BNoBottomBar {
    override fun getFragment(): OnlineLegalFragment {
        return this
    }

    @JvmField
    @FragmentArg
    final var url: String? = null

    @Bean
    protected lateinit var viewManager: ViewManager

    @JvmField
    @ViewById(R.id.web_view)
    protected final var webView: WebView? = null

    @JvmField
    @RuntimeVar("analyticsName")
    @FragmentArg
    protected final var analyticsName: String? = null

    @JvmField
    @FragmentArg
    final var toolbarTitle: String? = ""

    @JvmField
    internal final var dialog: NoInternetDialog? = null

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun unregisterNetworkCallback() {
        // The callback is read and cleared inside one synchronized block, so the callback and
        // onDestroyView never both unregister it. The method returns early when nothing is
        // registered.
        val callback = synchronized(this) { networkCallback.also { networkCallback = null } } ?: return
        connectivityManager?.unregisterNetworkCallback(callback)
    }

    private fun showNoInternetDialog() {
        // This is stored in a field so that unregisterNetworkCallback can reach the same manager
        // later. If the context is gone or the service cannot be cast, no callback is registered,
        // but the dialog is still built.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        this.connectivityManager = connectivityManager

        // Reload the page and close the dialog once a validated internet connection is back
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // The callback unregisters itself first, so it acts only on the first
                    // validated network.
                    unregisterNetworkCallback()

                    // Without a handler, ConnectivityManager delivers callbacks off the main
                    // thread. Posting to the WebView runs the reload and the dismiss on its UI
                    // thread.
                    webView?.post {
                        url?.let {
                            webView?.loadUrlWithVisitorId(it)
                        }
                        dialog?.safeDismiss()
                    }
                }
            }.also { networkCallback = it },
        )

        // A new dialog replaces any earlier reference on each call, and the callback dismisses
        // whichever one the field holds when it runs.
        dialog = NoInternetDialog_.builder().build()
        val manager = viewManager.contextDependentFragmentManager
        // The dialog is shown only when a context-dependent fragment manager exists. The network
        // callback stays registered either way.
        if (manager != null) {
            dialog?.safeShow(manager, dialog?.tag)
        }
    }

    @AfterViews
    open fun init() {
        // The plain WebViewClient keeps link navigation inside this WebView. Overview mode and
        // wide viewport make pages fit the screen width.
        webView?.run {
            webViewClient = WebViewClient()
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
        }

        val context = context
        // A missing context counts as offline and shows the dialog. When the network is up but url
        // is null, nothing is loaded and no dialog appears.
        if (context != null && isNetworkConnected(context)) {
            url?.let { url ->
                webView?.loadUrlWithVisitorId(url)
            }
        } else {
            showNoInternetDialog()
        }
    }

    override fun onDestroyView() {
        // The callback is removed before the view goes away, so it cannot post a reload to a
        // destroyed WebView.
        unregisterNetworkCallback()
        super.onDestroyView()
    }

    override fun isAnimated(): Boolean = false

    override fun getFragmentTag(): String {
        return javaClass.simpleName
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? = null

    override val backButton: Int? = R.drawable.ic_arrow_back_black_24dp

    override fun loadData() {
    }

    /**
     * The title is read from the fragment argument on every access. It defaults to an empty string
     * when the argument is not passed.
     */
    override val toolbarText: String? get() = toolbarTitle

    override val toolbarTextColor: Int = R.color.kis_secondary_dark_grey
}
