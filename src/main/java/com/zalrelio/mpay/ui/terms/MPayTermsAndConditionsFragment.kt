/*
 * Shows the payment registration terms page in a WebView and lets the user accept it with a switch
 * and a button. After AndroidAnnotations injects the beans and calls init, the page loads only
 * when a network connection exists, pull-to-refresh reloads it, and onPageFinished enables the
 * accept button. Accepting stores the terms version through TermsAndConditionsManager and shows
 * the screen the navigation helper picks. Back opens a stop-registration dialog instead of
 * leaving. The view binding exists only between onCreateView and onDestroyView, so every access to
 * it is null-safe.
 */
package com.zalrelio.mpay.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.mpay.R
import com.zalrelio.mpay.analytics.MPayAnalyticsHelper
import com.zalrelio.mpay.databinding.FragmentMpayTermsAndConditionsBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mpay.ui.registration.dialog.ContinueClickListener
import com.zalrelio.mpay.ui.registration.dialog.MPayStopRegistrationDialog
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.enabled
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isNetworkConnected
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class MPayTermsAndConditionsFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, KlCustomBackHandling {

    /**
     * Comes from the fragment arguments under MPAY_TAC_TOAST_OPTION and falls back to NO_TOAST
     * when none is given; setupToast reads it once during init.
     */
    @JvmField
    @FragmentArg(value = MPAY_TAC_TOAST_OPTION)
    protected final var toastOption: TACToastOptions = TACToastOptions.NO_TOAST

    @Bean
    protected lateinit var analyticsHelper: MPayAnalyticsHelper

    @Bean
    protected lateinit var dialogDisplayer: MPayDialogDisplayer

    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    @Bean
    protected lateinit var screenNavigator: MPayNavigationHelper

    @Bean
    protected lateinit var termsAndConditionsManager: TermsAndConditionsManager

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var viewModel: MPayUserProfileViewModel

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    protected var viewBinding: FragmentMpayTermsAndConditionsBinding? = null

    /**
     * Selects which success notification, if any, is shown on arrival, and which analytics event
     * is tracked.
     */
    enum class TACToastOptions {
        NO_TOAST,
        PIN,
        BIOMETRIC
    }

    // region LIFE CYCLE METHOD

    @AfterViews
    fun init() {
        // Runs once the views are bound, so the binding lookups in these setup methods find the
        // inflated layout.
        setupWebView()
        setupToast()
        setupAcceptButton()
    }

    // endregion

    // region INITIALISATION METHODS

    private fun setupWebView() {
        // With no connection nothing loads on first display; onResume shows the no-internet dialog
        // and the user can pull to refresh later.
        if (context?.let { isNetworkConnected(it) } == true) {
            loadTerms()
        }
        viewBinding?.mpayPullToRefresh?.setOnRefreshListener {
            if (context?.let { isNetworkConnected(it) } == true) {
                loadTerms()
            } else {
                // An offline refresh starts no page load, so onPageFinished will never clear the
                // spinner; it is stopped here instead.
                viewBinding?.mpayPullToRefresh?.isRefreshing = false
            }
        }
    }

    private fun loadTerms() {
        kLLoadingAnimation.show()
        viewBinding?.mpayTacWebView?.visible()
        viewBinding?.mpayTacWebView?.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            settings.javaScriptEnabled = true
            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    kLLoadingAnimation.dismiss()
                    viewBinding?.apply {
                        mpayPullToRefresh.isRefreshing = false
                        mpayTacButtonAccept.enabled()
                    }
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only a main-frame failure hides the WebView; a failing image or script
                    // leaves the partly loaded terms visible.
                    if (request?.isForMainFrame == true) {
                        viewBinding?.mpayTacWebView?.invisible()
                    }
                }

                // Links inside the terms page are not followed
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true for every URL keeps the WebView on the terms document.
                    return true
                }
            })
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // The URL comes from the same manager that later records the accepted version.
            loadUrlWithVisitorId(termsAndConditionsManager.termsAndConditionsUrl)
        }
    }

    private fun setupAcceptButton() {
        viewBinding?.mpayTacButtonAccept?.setOnClickListener {
            // A missing binding counts as not accepted, so the error message path runs rather than
            // saving.
            val termsAccepted = viewBinding?.termsAcceptSwitch?.isChecked ?: false
            if (termsAccepted) {
                // The accepted version is stored before the next screen is shown on top of this
                // one.
                termsAndConditionsManager.saveTermsAndConditionsVersion()
                viewManager.showOnTop(screenNavigator.getScreenAfterTerms())
            } else {
                viewBinding?.mpayTacErrorMessage?.visible()
            }
        }
    }

    private fun setupToast() {
        // For example, PIN shows the PIN success message and tracks the PIN event, while NO_TOAST
        // shows nothing and only tracks the plain terms event.
        when (toastOption) {
            TACToastOptions.NO_TOAST -> {
                analyticsHelper.trackTermsEvent()
            }
            TACToastOptions.PIN -> {
                context?.let { it.showSuccessNotification(R.string.mpay_terms_success_pin_snackbar_message) }
                analyticsHelper.trackTermsPinEvent()
            }
            TACToastOptions.BIOMETRIC -> {
                context?.let { it.showSuccessNotification(R.string.mpay_terms_success_snackbar_message) }
                analyticsHelper.trackTermsBiometricsEvent()
            }
        }
    }

    // endregion

    // region BACK BUTTON METHODS

    override val backButton: Int get() = R.drawable.ic_close_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() = null

    /**
     * Returning true consumes the back press so this fragment is not popped. If no fragment
     * manager is available, no dialog appears, yet back is still consumed. The dialog's continue
     * action returns to viewModel.startingPoint.
     */
    override fun onBack(): Boolean {
        viewManager.contextDependentFragmentManager?.let { fragmentManager ->
            MPayStopRegistrationDialog(ContinueClickListener({
                screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
            })).show(fragmentManager, MPayStopRegistrationDialog.TAG)
        }
        return true
    }

    // endregion

    // region TOOLBAR METHODS

    override val toolbarText: String get() = getString(R.string.mss_tandc_title)

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    // endregion

    // region FRAGMENT METHODS

    override fun getFragmentTag(): String = MPayTermsAndConditionsFragment::class.java.simpleName

    override fun getFragment(): MPayTermsAndConditionsFragment = this

    override fun isAnimated(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root itself.
        viewBinding = FragmentMpayTermsAndConditionsBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back to this screen while still offline shows the
        // dialog again.
        if (context?.let { !isNetworkConnected(it) } == true) {
            dialogDisplayer.showMPayNoInternetDialog()
        }
    }

    // endregion

    companion object {

        /**
         * Argument key under which callers pass a TACToastOptions value.
         */
        const val MPAY_TAC_TOAST_OPTION = "toast_option"
    }
}
