package com.zalrelio.zalrelio.homescreen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.performance.FirstDrawListener
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.model.HomeEffect
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTransparentLegacyActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyTransparentNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.mymedia.IsDisneyBannerUseCase
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.ui.util.transitionWithoutAnimation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.qr.getSimpleName
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), KlFragment, IFirebasePerformanceTraceCancel,
    IFirebasePerformanceTrace {

    @Inject lateinit var remoteLogger: RemoteLogger
    @Inject lateinit var bottomNavigationHandler: BottomNavigationHandler
    @Inject lateinit var isKScanDZEnabledUseCase: IsKScanDZEnabledUseCaseI
    @Inject lateinit var featuresManager: FeaturesManager

    @Inject lateinit var getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase

    @Inject lateinit var isDisneyBannerUseCase: IsDisneyBannerUseCase
    @Inject lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer
    @Inject lateinit var privatraManager: PrivaTraManager
    @Inject lateinit var coachMarkController: CoachMarkController
    @Inject lateinit var homeAnalyticsUtil: HomeAnalyticsUtil
    @Inject lateinit var dynamicLinksHandler: DynamicLinksHandler
    @Inject lateinit var marketplaceNavigation: MarketplaceNavigation
    @Inject lateinit var customerCardNavigator: CustomerCardNavHandler
    @Inject lateinit var homeNavGraphNavigator: HomeNavGraphNavigator
    @Inject lateinit var kLLoadingAnimation: KLLoadingAnimation
    @Inject lateinit var xtraFeaturesManager: XtraFeaturesManager
    @Inject lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject lateinit var clickAndReserveWebViewService: ClickAndReserveWebViewService

    @Inject lateinit var firebasePerformanceManager: FirebasePerformanceManager
    override fun getFragment(): Fragment = this
    /**
     * True because this fragment starts its own trace in onCreateView.
     */
    override val customScreenTraceStart: Boolean
        get() = true

    override fun getFragmentTag(): String = this.getSimpleName()

    /**
     * Both traces are stopped as a pair in onViewCreated's first-draw callback.
     */
    override val screenTraces: List<String>
        get() = listOf("splash_start_to_home", "fragment_home")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only "fragment_home" is started here, yet the first-draw callback stops every name in
        // screenTraces, so "splash_start_to_home" is ended on the same first frame.
        firebasePerformanceManager.startTraces(listOf("fragment_home"))

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is released when the view is
            // destroyed even while the fragment lives on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            val stateFlow: StateFlow<HomeV2State?> = homeViewModel.homeActiveTeaser
            val lifecycleOwner = viewLifecycleOwner
            val state = Lifecycle.State.STARTED
            // Re-render the home screen for every active teaser state while the view is started
            lifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts on return; the StateFlow then emits
                // its current value again, so the screen is recomposed with the latest teaser
                // state.
                lifecycleOwner.repeatOnLifecycle(state) {
                    stateFlow.collect { homeState ->
                        this@apply.setContent {
                            // The state may be null, and HomeScreen receives it as is.
                            HomeScreen(homeState, this@HomeFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the custom transparent status bar set in onResume before another screen takes
        // over.
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
        homeViewModel.onHomeFragmentPaused()
        // Auto-scroll is stopped while paused and re-evaluated by updateAutoScroll on resume.
        homeViewModel.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { ViewUtil.setTransparentStatusBarCustom(it) }
        // The target is removed after handling, so a deep link is acted on once and not again on
        // later resumes.
        val deepLinkTarget = arguments?.getString(DEEP_LINK_TARGET_TEASER)
        if (deepLinkTarget != null) {
            homeViewModel.handleDeepLink(deepLinkTarget)
            arguments?.remove(DEEP_LINK_TARGET_TEASER)
        }
        homeViewModel.onHomeFragmentResumed()
        homeViewModel.fetchLoyaltyCustomer()
        homeViewModel.fetchStoreInfo()
        homeViewModel.initPrivaTraRetentionFlow()
        homeViewModel.updateAutoScroll()
        smpViewModel.fetchAdBanners()
        onBottomTabResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirstDrawListener.registerFirstDrawListener(view, object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingFinish() {
                // Runs once the view first draws, which closes both screen traces together.
                firebasePerformanceManager.stopTraces(screenTraces)
            }

            override fun onDrawingStart() {
            }
        })

        onPrivaTraBackNavigation()

        homeViewModel.shouldShowMarketingDialogs()
        // The current wall-clock time in milliseconds is passed along with the token registration.
        homeViewModel.registerDevicePushToken(System.currentTimeMillis())

        val effectsFlow: SharedFlow<HomeEffect> = homeViewModel.effects
        val lifecycleOwner = viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        // Handle one-off effects while the view is started
        lifecycleOwner.lifecycleScope.launch {
            // Effects are handled only while the view is at least STARTED, so UI actions never run
            // on a stopped or destroyed view.
            lifecycleOwner.repeatOnLifecycle(state) {
                effectsFlow.collect { effect ->
                    handleEffect(effect)
                }
            }
        }
    }

    private fun showOnTopLegacyTransparentNavigation(
        legacyTransparentNavDirection: LegacyTransparentNavigationDirections,
    ) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            val intent = Intent(it, HomeTransparentLegacyActivity::class.java)
            intent.putParcelableExtra(
                "legacyTransparentNavDirection",
                legacyTransparentNavDirection
            )
            it.startActivity(intent)
            // Applied right after startActivity so the transparent activity appears without an
            // animated transition.
            it.transitionWithoutAnimation()
        }
    }

    companion object {
        private const val DEEP_LINK_TARGET_TEASER: String = "deep_link_target_teaser"
    }
}
