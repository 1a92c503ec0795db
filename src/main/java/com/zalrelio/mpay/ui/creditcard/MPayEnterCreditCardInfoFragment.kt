/*
 * Shows a WebView where the user enters a credit card during payment registration. On view
 * creation it asks the view model for the entry URL and loads the URL it returns. The WebView
 * client watches redirects: a path ending in the success or failure marker reports the result to
 * the view models. The fragment observes that result and opens the success or failure screen. Back
 * presses ask for confirmation before leaving, and screenshots are blocked while the screen is
 * resumed until its view is destroyed.
 */
package com.zalrelio.mpay.ui.creditcard

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.FragmentMpayWebviewBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mpay.ui.registration.dialog.ContinueClickListener
import com.zalrelio.mpay.ui.registration.dialog.MPayStopRegistrationDialog
import com.zalrelio.mpay.ui.registration.failure.MPayRegistrationFailureFragment_
import com.zalrelio.mpay.ui.registration.success.MPayRegistrationSuccessFragment_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.ScreenRecordingUtil
import com.zalrelio.util.isNetworkConnected
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class MPayEnterCreditCardInfoFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, KlCustomBackHandling {

    override fun getFragment(): MPayEnterCreditCardInfoFragment = this

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    @Bean
    protected lateinit var screenNavigator: MPayNavigationHelper

    @Bean
    protected lateinit var userProfileViewModel: MPayUserProfileViewModel

    @Bean
    protected lateinit var coreConfig: CoreConfig

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var viewModel: MPayEnterCreditCardInfoViewModel

    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var dialogDisplayer: MPayDialogDisplayer

    /**
     * Set in onCreateView and cleared in onDestroy. Every use goes through safe calls, so
     * callbacks that arrive after clearing do nothing.
     */
    protected var viewBinding: FragmentMpayWebviewBinding? = null

    override fun getFragmentTag(): String = MPayEnterCreditCardInfoFragment::class.java.simpleName

    override val toolbarText: String get() = getString(R.string.mpay_credit_card_toolbar_text)

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override val backButton: Int get() = R.drawable.ic_close_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener get() =
        ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            activity?.onBackPressed()
        }

    override fun isAnimated(): Boolean = false

    /**
     * Always returns true, so back is consumed even when no fragment manager is available and no
     * dialog appears. Confirming the dialog returns to userProfileViewModel.startingPoint.
     */
    override fun onBack(): Boolean {
        viewManager.getContextDependentFragmentManager()?.let {
            val dialog = MPayStopRegistrationDialog(ContinueClickListener({
                screenNavigator.returnToStartPoint(
                    userProfileViewModel.startingPoint,
                    activity
                )
            }))
            dialog.show(it, MPayStopRegistrationDialog.TAG)
        }
        return true
    }

    private fun startUserEnterCreditCardUrlObservation() {
        // Registered before the first load so the URL response is delivered to this observer; null
        // responses are ignored.
        viewModel.getUserGetUrl().observe(viewLifecycleOwner) { response ->
            response?.let {
                openUrl(it.returnUrl)
            }
        }
        attemptToLoadUrl()
    }

    /**
     * When connected, the loading animation stays up until onPageFinished or onPause dismisses it.
     * When offline, both spinners are stopped here, because no page load will do it.
     */
    private fun attemptToLoadUrl() {
        if (context?.isNetworkConnected() == true) {
            viewModel.getEnterCreditCardUrl()
            kLLoadingAnimation.show()
        } else {
            viewBinding?.mpayCreditCardPullToRefresh?.isRefreshing = false
            kLLoadingAnimation.dismiss()

            dialogDisplayer.showMPayNoInternetDialog()
        }
    }

    private fun observeAddingCCResult() {
        // A null value matches neither branch, so nothing is shown. Navigation is posted to the
        // WebView's handler so it runs after the current callback; if the WebView is detached, its
        // handler is null and no screen opens.
        viewModel.isCreditCardAdded().observe(viewLifecycleOwner) { added ->
            if (added == true) {
                viewBinding?.enterCreditCardWebView?.handler?.post {
                    viewManager.showOnTop(MPayRegistrationSuccessFragment_.builder().build())
                }
            } else if (added == false) {
                viewBinding?.enterCreditCardWebView?.handler?.post {
                    viewManager.showOnTop(MPayRegistrationFailureFragment_.builder().build())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must be inflated before the two observer setups below, since their callbacks and
        // attemptToLoadUrl read viewBinding.
        viewBinding = FragmentMpayWebviewBinding.inflate(inflater, container, false)

        startUserEnterCreditCardUrlObservation()

        viewBinding?.mpayCreditCardPullToRefresh?.setOnRefreshListener {
            attemptToLoadUrl()
        }

        observeAddingCCResult()
        return viewBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the card page with a blank one before the binding reference is dropped.
        viewBinding?.enterCreditCardWebView?.loadUrl("about:blank")
        viewBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Counterpart of the block applied in onResume; onPause does not lift it, so it holds
        // until the view is gone.
        activity?.let { ScreenRecordingUtil.enableScreenShotsAndRecording(it) }
    }

    override fun onResume() {
        super.onResume()
        // Screenshots stay blocked unless the security feature is disabled outside the "pr" flavour
        if (!featuresManager.isCreditCardSecurityDisabled() || coreConfig.flavour == "pr") {
            activity?.let { ScreenRecordingUtil.disableScreenShotsAndRecording(it) }
        }
    }

    override fun onPause() {
        // Dismissed on pause so the animation does not outlive the visible screen if the page
        // never finishes.
        kLLoadingAnimation.dismiss()
        super.onPause()
    }

    /**
     * Each call reconfigures the WebView and replaces its client before loading.
     */
    fun openUrl(url: String) {
        viewBinding?.enterCreditCardWebView?.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            settings.javaScriptEnabled = true

            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Ends both the initial loading animation and a pull-to-refresh spinner,
                    // whichever started the load.
                    kLLoadingAnimation.dismiss()
                    viewBinding?.mpayCreditCardPullToRefresh?.isRefreshing = false
                    super.onPageFinished(view, url)
                }

                // Result redirects end the flow; any other link is loaded in place
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    when {
                        // The markers are matched at the end of the URL's path.
                        Uri.parse(url).path?.endsWith(MPAY_ADD_CREDIT_CARD_SUCCESS_URL) == true -> {
                            // Success updates both view models, while failure updates only the
                            // screen's own.
                            viewModel.onCreditCardAdded()
                            userProfileViewModel.onCreditCardAdded()
                        }
                        Uri.parse(url).path?.endsWith(MPAY_ADD_CREDIT_CARD_FAIL_URL) == true -> {
                            viewModel.onCreditCardAddingFailed()
                        }
                        else -> {
                            view.loadUrlWithVisitorId(url)
                        }
                    }
                    // Returning true stops the WebView loading the URL itself. Result URLs are
                    // therefore never displayed, and other links are reloaded through
                    // loadUrlWithVisitorId.
                    return true
                }
            }

            // Applied before the first load so the page is laid out at full width from the start.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            this.loadUrlWithVisitorId(url)
        }
    }

    companion object {
        /**
         * Path suffixes, not full URLs, compared with endsWith against the redirect's path.
         */
        const val MPAY_ADD_CREDIT_CARD_SUCCESS_URL = "/ok"
        const val MPAY_ADD_CREDIT_CARD_FAIL_URL = "/ko"
    }
}
