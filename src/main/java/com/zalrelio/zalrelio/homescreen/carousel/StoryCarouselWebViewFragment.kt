/*
 * Full-screen fragment that loads a story url in a WebView with JavaScript and DOM storage on. It
 * shows a loading animation while pages load and swaps in a no-connection view when a load fails
 * with the disconnected error. onViewCreated wires the retry button, takes the WebView from the
 * binding and then calls loadData, so setupWebView has to run before loadData or no page loads.
 * connectionTimeout is set by the error callback and read when a page finishes, which brings the
 * WebView back after a retry succeeds. The close icon and onStop both dismiss the animation so it
 * does not stay up after the screen goes.
 */
package com.zalrelio.zalrelio.homescreen.carousel

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentStoryCarouselWebViewBinding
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
open class StoryCarouselWebViewFragment : Fragment(),
    KlFragment,
    ToolbarModification.TNavigationIcon,
    BNoBottomBar {

    internal companion object {
        val TAG: String = StoryCarouselWebViewFragment::class.java.simpleName
    }

    @Bean
    protected open lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Bean
    protected open lateinit var viewManager: ViewManager

    /**
     * Set by the caller before the view is created; if it is null, loadData loads nothing.
     */
    open var url: String? = null

    private var webView: WebView? = null
    /**
     * Once set, it stays true, so every later page finish hides the error view and shows the
     * WebView again.
     */
    internal var connectionTimeout = false
    /**
     * Null before onCreateView and after onDestroy, so every view access goes through a safe call.
     */
    internal var binding: FragmentStoryCarouselWebViewBinding? = null

    internal fun dismissLoadingAnimation() {
        kLLoadingAnimation.dismiss()
    }

    private fun setTryAgainClickListener() {
        // Retry reuses the same WebView, and the finish callback restores its visibility.
        binding?.noInternetConnectionRootView?.tryAgainButton?.setOnClickListener {
            kLLoadingAnimation.show()
            webView?.reload()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView = binding?.webView
        webView?.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }

            webViewClient = object :
                KWebViewClient(requireActivity()) {

                override fun onReceivedResourceLoadingError(
                    url: String,
                    errorDescription: String
                ) {
                    Log.w(TAG, "onConnectionTimeOut")
                    // Only this description switches to the no-connection view; any other resource
                    // error is just logged.
                    if ("net::ERR_INTERNET_DISCONNECTED" == errorDescription) {
                        connectionTimeout = true
                        // this@apply is the WebView, which is hidden behind the error view.
                        this@apply.gone()
                        binding?.noInternetConnectionRootView?.root?.visible()
                        dismissLoadingAnimation()
                    }
                }

                override fun onShouldOverrideUrl(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    return false
                }

                override fun onPageLoadStarted(
                    view: WebView?,
                    url: String?
                ) {
                    // Skips showing again if the animation is already open, so a page that starts
                    // several loads shows only one animation.
                    if (!kLLoadingAnimation.isOpen()) {
                        kLLoadingAnimation.showDelayed(null)
                    }
                }

                override fun onPageLoadFinished(
                    view: WebView?,
                    url: String?
                ) {
                    // The animation is dismissed before the readiness check, so it closes even
                    // when the fragment can no longer update its views.
                    dismissLoadingAnimation()
                    if (!isReadyForInvocation(this@StoryCarouselWebViewFragment)) {
                        return
                    }

                    if (connectionTimeout) {
                        binding?.noInternetConnectionRootView?.root?.gone()
                        this@apply.visible()
                    }
                }

                // Left empty, so HTTP errors leave the page as it is, with no error view.
                override fun onReceivedHttpError(
                    url: String?,
                    httpErrorCode: Int,
                    errorDescription: String
                ) {
                }
            }
        }
    }

    override val backButton: Int? = R.drawable.ic_close

    /**
     * The close icon dismisses the animation before going back, so it does not linger over the
     * previous screen.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? =
        ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            dismissLoadingAnimation()
            viewManager.back()
        }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = TAG

    override fun isAnimated(): Boolean = false

    override fun loadData() {
        // Does nothing when either url or webView is null.
        url?.let { webView?.let { view -> view.loadUrlWithVisitorId(it) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        FragmentStoryCarouselWebViewBinding.inflate(
            inflater,
            container,
            false
        ).also {
            // Kept so that setupWebView and the retry listener can reach the views.
            binding = it
        }.root

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Releases both view references together, since the WebView came from this binding.
        webView = null
    }

    override fun onStop() {
        super.onStop()
        dismissLoadingAnimation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setTryAgainClickListener()

        setupWebView()

        loadData()
    }
}
