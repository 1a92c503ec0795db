/*
 * Shows one web page in a WebView inside a fragment, with a loading animation, a short-lived
 * external-page banner and a retry overlay for load errors. Every setting comes from the fragment
 * arguments and is read again on each access through the private getters. onCreateView inflates
 * the binding and sets up the optional toolbar; onViewCreated then prepares the banner, the retry
 * button and the WebView client before loadData starts the first load. The client callbacks and
 * the retry button share the connectionTimeout flag and the loading animation: an error sets the
 * flag and shows the overlay, a retry reloads, and the next finished load hides the overlay again.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.zalrelio.databinding.FragmentGenericWebViewBinding
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.isReadyForInvocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GenericWebViewFragment : Hilt_GenericWebViewFragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    ToolbarModification.TNavigationIcon {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so calls made
     * outside that window do nothing.
     */
    private var binding: FragmentGenericWebViewBinding? = null

    /**
     * Set by the resource-error callback and never cleared, so every later finished load hides the
     * error overlay.
     */
    private var connectionTimeout = false

    fun dismissLoadingAnimation() {
        kLLoadingAnimation.dismiss()
    }

    companion object {

        private val TAG = GenericWebViewFragment::class.java.simpleName

        const val URL_KEY = "url"
        const val TOOLBAR_TITLE_KEY = "toolbar_title"
        const val OPENED_WITH_NAV = "opened_with_nav"
        const val TOOLBAR_PADDING = "toolbar_padding"
        const val TOOLBAR_BACK_ICON = "toolbar_back_icon"
        const val SHOW_EXTERNAL_PAGE_INFO = "show_external_page_info"

        fun newInstance(
            url: String,
            @StringRes
            toolbarTitle: Int,
            analyticsName: String? = null
        ) = GenericWebViewFragment().apply {
            // Only the url and title are stored, so isOpenedWithNav reads false and the embedded
            // toolbar stays hidden for instances built here.
            arguments = bundleOf(
                URL_KEY to url,
                TOOLBAR_TITLE_KEY to toolbarTitle,
            )
        }
    }

    private val shouldShowExternalPageInfo: Boolean
        get() = arguments?.getBoolean(SHOW_EXTERNAL_PAGE_INFO) ?: false

    /**
     * Bundle.getInt returns 0 for a missing key, so this getter and the two below are null only
     * when there are no arguments at all.
     */
    private val toolbarBackIcon: Int?
        get() = arguments?.getInt(TOOLBAR_BACK_ICON)

    private val toolbarPadding: Int?
        get() = arguments?.getInt(TOOLBAR_PADDING)

    @get:StringRes
    private val toolbarTitle: Int?
        get() = arguments?.getInt(TOOLBAR_TITLE_KEY)

    private val url: String?
        get() = arguments?.getString(URL_KEY)

    private val isOpenedWithNav: Boolean
        get() = arguments?.getBoolean(OPENED_WITH_NAV) ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentGenericWebViewBinding.inflate(inflater, container, false)
        setToolbarWhenOpenedWithNav()
        return binding?.root
    }

    private fun setToolbarWhenOpenedWithNav() {
        if (isOpenedWithNav) {
            // The toolbar is set up only when the title, padding and icon values are all non-null;
            // padding.dp turns the stored Int into a Compose Dp for the top padding.
            binding?.toolbar?.let { composeToolbar ->
                composeToolbar.visible()
                toolbarTitle?.let { title ->
                    val mappedTitle = getString(title)
                    toolbarPadding?.let { padding ->
                        val mappedPadding = padding.dp
                        toolbarBackIcon?.let { icon ->
                            composeToolbar.initToolbar(
                                title = mappedTitle,
                                topPadding = mappedPadding,
                                backIcon = icon,
                                onBackClick = { findNavController().popBackStack() }
                            )
                        }
                    }
                }
            }
        } else {
            binding?.toolbar?.gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRedirectToExternalPageInfo()
        setTryAgainClickListener()
        setupWebView()
        // setupWebView must run before loadData so that the settings and client are in place
        // before the first request.
        loadData()
    }

    private fun setTryAgainClickListener() {
        binding?.noInternetConnectionRootView?.tryAgainButton?.setOnClickListener {
            // The reload goes back through onPageLoadStarted and onPageLoadFinished, and the
            // latter hides the overlay because connectionTimeout is already true.
            kLLoadingAnimation.show()
            binding?.webView?.reload()
        }
    }

    private fun setupRedirectToExternalPageInfo() {
        if (shouldShowExternalPageInfo) {
            binding?.redirectToExternalRootView?.root?.visible()
            // Hide the external page info again after three seconds
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3_000L)
                binding?.redirectToExternalRootView?.root?.gone()
            }
        } else {
            binding?.redirectToExternalRootView?.root?.gone()
        }
    }

    private fun setupWebView() {
        binding?.webView?.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            webViewClient = object : KWebViewClient(requireActivity()) {
                override fun onPageLoadStarted(view: WebView?, url: String?) {
                    // Checking isOpen keeps a page with several load starts from showing the
                    // animation more than once.
                    if (!kLLoadingAnimation.isOpen) {
                        kLLoadingAnimation.showDelayed(null)
                    }
                }

                override fun onPageLoadFinished(view: WebView?, url: String?) {
                    // The animation is dismissed before the readiness check, so it closes even
                    // when the view updates below are skipped.
                    dismissLoadingAnimation()
                    if (!isReadyForInvocation) return
                    if (connectionTimeout) {
                        binding?.noInternetConnectionRootView?.root?.gone()
                        this@apply.visible()
                    }
                }

                // Returns false for every URL, so this override never claims a navigation for
                // itself.
                override fun onShouldOverrideUrl(
                    view: WebView?,
                    url: String?,
                ): Boolean = false

                // Keeps the WebView visible and lays the no-connection overlay on top of it, then
                // stops the animation because no finish callback is relied on here.
                override fun onReceivedResourceLoadingError(
                    url: String,
                    errorDescription: String,
                ) {
                    Log.w(TAG, "onConnectionTimeOut")
                    connectionTimeout = true
                    this@apply.visible()
                    binding?.noInternetConnectionRootView?.root?.visible()
                    dismissLoadingAnimation()
                }

                // HTTP error codes are ignored, so the page the server returned stays on screen
                // without the overlay.
                override fun onReceivedHttpError(
                    url: String?,
                    httpErrorCode: Int,
                    errorDescription: String,
                ) = Unit
            }
        }
    }

    override fun loadData() {
        // When no url argument is set, nothing is loaded.
        url?.let { url ->
            binding?.webView?.loadUrlWithVisitorId(url)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
    }

    override fun isAnimated(): Boolean = false

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Closes the animation so it does not stay open while the fragment is not visible.
        dismissLoadingAnimation()
    }

    override val toolbarText: String
        get() = toolbarTitle?.let { getString(it) }.orEmpty()

    override val toolbarTextColor: Int
        get() = R.color.kis_secondary_dark_grey

    override val backButton: Int
        get() = R.drawable.ic_arrow_back_black_24dp

    /**
     * A new listener is built on each read; it closes the animation before handing the back action
     * to viewManager.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener
        get() = ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            dismissLoadingAnimation()
            viewManager.back()
        }
}
