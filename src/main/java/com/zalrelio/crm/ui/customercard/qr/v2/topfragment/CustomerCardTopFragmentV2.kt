/*
 * Shows the top part of the customer card as a Compose screen, using the activity-scoped card view
 * model and its own top view model. The composable's one action callback tries to open a
 * loyalty-points screen and then clears the digital-receipt message flag. The whole view turns
 * invisible while that receipt message is visible. While started, the fragment hides its toolbar,
 * shows no bottom bar and makes the status bar transparent with content laid out beneath it; on
 * stop it puts back a translucent status bar.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.extensions.toUri
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.coupon.loyalty.LoyaltyHelpCenterFragment
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.findNavControllerSafely
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CustomerCardTopFragmentV2 : Fragment(), KlFragment, ToolbarModification.TCustomToolbar, BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    override fun getFragment(): Fragment = this
    override fun getFragmentTag(): String = TAG

    @Inject lateinit var analyticsHelper: CustomerCardAnalyticsHelper
    @Inject lateinit var viewManager: ViewManager
    @Inject lateinit var crmFacade: CRMFacade
    @Inject lateinit var bottomNavigation: BottomNavigation
    @Inject lateinit var featuresManager: FeaturesManager
    @Inject lateinit var xtraFeaturesManager: XtraFeaturesManager
    @Inject
    lateinit var digitalReceiptMessageTalkBackHelper: DigitalReceiptMessageTalkBackHelper

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance, while
     * the top view model lives and dies with this fragment.
     */
    private val customerCardViewModel: CustomerCardViewModel by activityViewModels()
    private val customerCardTopViewModel: CustomerCardTopViewModel by viewModels()

    // Falls back to the flag-dependent loyalty screen whenever the nav controller can't be used.
    private fun handleNavigation() {
        // The outer catch covers findNavController throwing when there is no NavHost. The inner
        // catch covers navigate failing, for example when the current destination doesn't know the
        // action. With the Xtra flag off, the nav-graph action is used only when the back stack is
        // non-empty.
        runCatching {
            if (findNavController().currentBackStack.value.isNotEmpty()) {
                runCatching {
                    if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                        navigateLoyaltyPointsHistoryScreen()
                    } else {
                        findNavController().navigate(
                            customerCardTopViewModel.loyaltyPointsNavAction,
                            bundleOf("shouldHaveExtraPadding" to false)
                        )
                    }
                }.getOrElse {
                    navigateToLoyaltyPointsScreenAccordingToXtraFlag()
                }
            } else {
                navigateToLoyaltyPointsScreenAccordingToXtraFlag()
            }
        }.getOrElse {
            navigateToLoyaltyPointsScreenAccordingToXtraFlag()
        }
    }

    /**
     * findNavControllerSafely may return null, in which case the call does nothing and no
     * navigation happens.
     */
    private fun navigateLoyaltyPointsHistoryScreen() {
        val navigationSuccess = NavDeepLinkRequest.Builder.fromUri(
            "storeapp://loyaltyPointsHistory/".toUri()
        ).build()
        findNavControllerSafely()?.navigate(
            navigationSuccess
        )
    }

    private fun navigateToLoyaltyPointsScreenAccordingToXtraFlag() {
        // The runCatching result is discarded, so an exception here ends the flow silently with no
        // further fallback.
        runCatching {
            if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                navigateLoyaltyPointsHistoryScreen()
            } else {
                // Bypasses the nav graph and puts the help-center fragment on top through the view
                // manager.
                viewManager.showOnTop(LoyaltyHelpCenterFragment.getInstance(true))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it isn't kept
            // after onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                CustomerCardTopFragmentView(
                    customerCardViewModel = customerCardViewModel,
                    customerCardTopViewModel = customerCardTopViewModel
                ) {
                    handleNavigation()
                    digitalReceiptMessageTalkBackHelper.setMessageIsNotVisible()
                }
            }

            // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
            // A true value makes the view INVISIBLE, which keeps its layout space. A false value
            // makes it VISIBLE.
            digitalReceiptMessageTalkBackHelper.messageIsVisible.asLiveData().observe(
                viewLifecycleOwner
            ) { isVisible ->
                isVisible
                    .let { visible -> if (visible) View.INVISIBLE else View.VISIBLE }
                    .let { visibility -> this.visibility = visibility }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied in both onStart and onResume, so the status bar styling is set again each time
        // the fragment is resumed, even without a stop in between.
        setStatusBar()
    }

    override fun onStart() {
        super.onStart()
        setStatusBar()
    }

    override fun onStop() {
        super.onStop()
        // Reverses setStatusBar when the fragment leaves the screen.
        ViewUtil.setTranslucentStatusBar(requireActivity())
    }

    /**
     * The getter builds a fresh, hidden toolbar on every access, so the screen gets a toolbar that
     * takes no space.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply {
        visibility = View.GONE
    }

    /**
     * Changes the window only when the host is a KlActivity; otherwise it does nothing.
     */
    private fun setStatusBar() {
        (activity as? KlActivity)?.let { klActivity ->
            klActivity.window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // The color set on the next line takes effect only once the window draws system
                // bar backgrounds and is no longer translucent.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                // Lets the content draw behind the status bar.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    companion object {
        /**
         * The class's full name, returned by getFragmentTag.
         */
        private val TAG: String = CustomerCardTopFragmentV2::class.java.name
    }
}
