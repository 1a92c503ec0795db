/*
 * Shows an SCA page in a WebView and turns its final redirect into a payment result screen. When
 * the view is created, the fragment observes the view model's SCA URL, asks the view model for one
 * using requestUrl, and records through the profile view model that SCA was shown. A posted value
 * with a returnUrl goes to openUrl, which sets up the WebView and sends every navigation through
 * its client. A path ending in /ok or /ko opens MPayPaymentResultFragment with true or false, and
 * anything else is loaded again in the same view. onDestroyView blanks and then destroys the
 * WebView.
 */
package com.zalrelio.mpay.ui.payment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.FragmentMpayWebviewBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class MPaySCAFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    protected lateinit var viewBinding: FragmentMpayWebviewBinding

    @Bean
    protected lateinit var mPayFacade: MPayFacade
    @Bean
    protected lateinit var viewModel: MPayPaymentStatusViewModel
    @Bean
    protected lateinit var userProfileViewModel: MPayUserProfileViewModel
    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Fragment argument passed to getSCAUrl; it stays empty when the builder sets none.
     */
    @JvmField
    @FragmentArg
    protected final var requestUrl: String = ""

    override fun getFragmentTag(): String = MPaySCAFragment::class.java.simpleName

    override fun getFragment() = this

    override val toolbarText: String get() = getString(R.string.mpay_sca_title)

    @get:ColorRes
    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override val backButton: Int get() = R.drawable.ic_close_black_24dp

    /**
     * Closing goes through the activity's back handling; if the fragment is detached, activity is
     * null and the click does nothing.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener get() =
        ToolbarModification.TNavigationIcon.NavigationIconClickListener { activity?.onBackPressed() }

    override fun isAnimated(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = FragmentMpayWebviewBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed once
        // the view is destroyed. A value whose returnUrl is null opens nothing but is still
        // cleared.
        viewModel.scaUrlLiveData.observe(viewLifecycleOwner) {
            it?.returnUrl?.let { urlString -> openUrl(urlString) }
            // Clearing posts null, which comes back here: only a value is cleared, or the two
            // would post each other forever.
            if (it != null) viewModel.clearSCAUrl()
        }
        // Without a context no URL is requested and the WebView stays empty.
        context?.let {
            viewModel.getSCAUrl(it, requestUrl)
        }
        userProfileViewModel.setSCAShown(true)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading a blank page stops the current page and its scripts once the view goes away.
        viewBinding.enterCreditCardWebView.loadUrl("about:blank")
        viewBinding.enterCreditCardWebView.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun openUrl(url: String) {
        with(viewBinding.enterCreditCardWebView) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            settings.javaScriptEnabled = true
            // The client is set before the first load, so every navigation the loaded page starts
            // afterwards passes through shouldOverrideUrlLoading.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Only the path is compared, so a query string does not matter: a URL with
                    // path /pay/ok and any query counts as success, while /book does not end with
                    // /ok and is loaded normally. A URL with no path gives null, which fails both
                    // checks and falls to the else branch.
                    when {
                        Uri.parse(url).path?.endsWith(MPAY_PAYMENT_SUCCESS_URL) == true ->
                            viewManager.showOnTop(
                                MPayPaymentResultFragment_.builder()
                                    .result(true).build()
                            )
                        Uri.parse(url).path?.endsWith(MPAY_PAYMENT_FAIL_URL) == true ->
                            viewManager.showOnTop(
                                MPayPaymentResultFragment_.builder()
                                    .result(false).build()
                            )
                        else -> view.loadUrlWithVisitorId(url)
                    }
                    // Returning true stops the WebView from loading the URL itself, so the /ok and
                    // /ko pages are never shown and any other page is loaded only through
                    // loadUrlWithVisitorId.
                    return true
                }
            }
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            loadUrlWithVisitorId(url)
        }
    }

    /**
     * Suffixes matched against the URL path, not the whole URL.
     */
    companion object {
        const val MPAY_PAYMENT_SUCCESS_URL = "/ok"
        const val MPAY_PAYMENT_FAIL_URL = "/ko"
    }

}
