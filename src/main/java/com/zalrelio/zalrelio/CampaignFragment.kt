/*
 * Shows the page at url in a WebView and pairs it with a loading animation and a no-connection
 * view. onViewCreated must run setupWebView before loadData, because loadData reads the webView
 * field that setupWebView assigns. A resource error sets connectionTimeout and shows the error
 * view. A later finished load, after "try again" reloads the page, hides that view again. HTTP
 * error responses are ignored.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.zalrelio.databinding.FragmentCampaignBinding
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.isReadyForInvocation
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class CampaignFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TNavigationIcon {

    companion object {
        internal val TAG: String = CampaignFragment::class.java.simpleName
    }

    // region properties

    internal var binding: FragmentCampaignBinding? = null
    /**
     * Set to true on the first resource error and never reset, so every later finished load hides
     * the error view.
     */
    internal var connectionTimeout = false

    /**
     * Must be set before onViewCreated. A null value makes loadData do nothing.
     */
    var url: String? = null

    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var viewManager: ViewManager

    private var webView: WebView? = null

    // endregion properties

    internal fun dismissLoadingAnimation() {
        kLLoadingAnimation.dismiss()
    }

    private fun setTryAgainClickListener() {
        binding?.noInternetConnectionRootView?.tryAgainButton?.setOnClickListener {
            // show() is used here instead of showDelayed, so the user gets immediate feedback.
            // onPageLoadStarted then sees the animation as already open.
            kLLoadingAnimation.show()
            webView?.reload()
        }
    }

    private fun setupWebView() {
        webView = binding?.webView
        webView?.also {
            // The web view is rendered into a hardware layer.
            it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            with(it.settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            it.webViewClient = object : KWebViewClient(requireActivity()) {

                // The animation is dismissed before the readiness check, so it closes even when
                // the fragment can no longer update its views.
                override fun onPageLoadFinished(view: WebView?, url: String?) {
                    dismissLoadingAnimation()
                    if (!isReadyForInvocation()) return
                    if (connectionTimeout) {
                        binding?.noInternetConnectionRootView?.root?.gone()
                        it.visible()
                    }
                }

                override fun onPageLoadStarted(view: WebView?, url: String?) {
                    // Without this check, every page start, including redirects, would queue
                    // another delayed show.
                    if (!kLLoadingAnimation.isOpen) {
                        kLLoadingAnimation.showDelayed(null)
                    }
                }

                // This makes both the web view and the error view visible and stops the spinner.
                // The flag lets onPageLoadFinished hide the error view again after a successful
                // retry.
                override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                    Log.w(TAG, "onConnectionTimeOut")
                    connectionTimeout = true
                    it.visible()
                    binding?.noInternetConnectionRootView?.root?.visible()
                    dismissLoadingAnimation()
                }

                override fun onReceivedHttpError(
                    url: String?,
                    httpErrorCode: Int,
                    errorDescription: String
                ) {
                    // HTTP errors are ignored
                }

                // Returning false lets the WebView load every navigation itself instead of handing
                // it off.
                override fun onShouldOverrideUrl(view: WebView?, request: String?) = false
            }
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun getFragmentTag() = CampaignFragment.TAG

    override fun loadData() {
        // The local copy lets the nullable var be smart-cast to a non-null String for the call.
        val url = url
        if (url != null) {
            webView?.loadUrlWithVisitorId(url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCampaignBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTryAgainClickListener()
        setupWebView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        webView = null
    }

    override fun onStop() {
        super.onStop()
        // Dismissed here so the animation does not stay visible after the fragment leaves the
        // screen.
        dismissLoadingAnimation()
    }

    override val backButton: Int?
        get() = R.drawable.ic_close

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() = object : ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            override fun onClick() {
                // The animation is dismissed before navigating back so it is not left open over
                // the previous screen.
                dismissLoadingAnimation()
                viewManager.back()
            }
        }
}
