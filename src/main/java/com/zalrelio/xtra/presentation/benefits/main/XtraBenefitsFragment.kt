/*
 * Hosts the benefits screen as a Compose view inside a Hilt-injected fragment, turning its
 * navigation arguments into the parameters of XtraNavigation and the coupon unlock dialogs. Three
 * fragment-scoped view models share coupon state: when an unlock is confirmed or fails in the
 * dialogs, XtraCouponsViewModel reloads its coupons. Callbacks from the composition reach back
 * into the fragment to copy codes to the clipboard, to open the points history graph and to place
 * the coach mark over the product list.
 */
package com.zalrelio.xtra.presentation.benefits.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.key
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.ui.coupon.redesign.CouponsViewModel
import com.zalrelio.crm.ui.coupon.redesign.CouponsViewModelFactory
import com.zalrelio.crm.ui.coupon.redesign.ShowCouponUnlockDialogs
import com.zalrelio.le.couponunlock.ui.CouponUnlockViewModel
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.coupons.XtraCouponsViewModel
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEvent
import com.zalrelio.xtra.presentation.navigation.XtraEntryPoint
import com.zalrelio.xtra.presentation.navigation.XtraNavigation
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class XtraBenefitsFragment : Hilt_XtraBenefitsFragment(), KlFragment {

    private val args: XtraBenefitsFragmentArgs by navArgs()

    private val xtraCouponsViewModel: XtraCouponsViewModel by viewModels()

    private val couponsUnlockViewModel: CouponUnlockViewModel by viewModels()

    /**
     * Built through its assisted Hilt factory so the view model receives selectedCouponType from
     * args. The extras producer runs only on first access, which happens in setContent once the
     * arguments are available.
     */
    private val couponsViewModel: CouponsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CouponsViewModelFactory> { factory ->
                factory.create(args.selectedCouponType)
            }
        }
    )

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigation

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    @Inject
    lateinit var coachMarkController: CoachMarkController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed and rebuilt when onCreateView runs again.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The arguments bundle keeps its value, so this refresh runs on every view creation
            // while the flag is set, including when the view is recreated.
            if (args.isComingFromGames) {
                xtraCouponsViewModel.refreshCoupons()
            }
            setContent {
                // Keying on entryPoint and gcn means a different pair of values gets a fresh
                // NavController and inner back stack instead of reusing the remembered one.
                val navController = key(args.entryPoint, args.gcn) { rememberNavController() }
                // Both callbacks send the same LoadCoupons event, so the list refreshes whether
                // the unlock succeeds or fails. The value passed to onConfirm is ignored.
                ShowCouponUnlockDialogs(
                    couponsUnlockViewModel = couponsUnlockViewModel,
                    couponsViewModel = couponsViewModel,
                    onConfirm = { _ ->
                        xtraCouponsViewModel.handleEvent(XtraCouponsEvent.LoadCoupons)
                    },
                    onError = { xtraCouponsViewModel.handleEvent(XtraCouponsEvent.LoadCoupons) }
                )

                // gcn goes to exactly one parameter: with PRODUCT_SLIDER it becomes
                // productSliderGcn and gcn is null, and with any other entry point the reverse
                // holds.
                XtraNavigation(
                    navController = navController,
                    bottomNavigation = bottomNavigationHandler,
                    marketplaceNavigation = marketplaceNavigation,
                    onCopyCode = { copyCode(it) },
                    selectedTabIndex = args.selectedTabIndex,
                    gcn = if (args.entryPoint == XtraEntryPoint.PRODUCT_SLIDER) null else args.gcn,
                    productSliderGcn = if (args.entryPoint == XtraEntryPoint.PRODUCT_SLIDER) args.gcn else null,
                    comingFromSlider = args.isComingFromSlider,
                    selectedCouponType = args.selectedCouponType,
                    entryPoint = args.entryPoint,
                    onGamesClick = {
                        findNavControllerSafely()?.navigate(R.id.loyalty_points_history_nav_graph)
                    },
                    shrinkExtendKCardButtonListener =
                    loyaltyButtonRenderer.shrinkExtendKCardButtonListener,
                    onXtraButtonVisibilityChanged = { showXtraButton ->
                        loyaltyButtonRenderer.xtraButtonVisibilityListener?.invoke(showXtraButton)
                    },
                    shouldShowActivatedBenefits = args.shouldShowActivatedBenefits,
                    onCoachmarkPositioned = { coordinates ->
                        handleCoachmarkForXtraProducts(coordinates)
                    }
                )
            }
        }
    }

    /**
     * Resolves to the simple class name, "XtraBenefitsFragment".
     */
    override fun getFragmentTag(): String = XtraBenefitsFragment::class.java.simpleName

    override fun getFragment(): Fragment = this

    private fun copyCode(code: String) {
        // The code serves as both the clip label and its text. If the fragment is detached or the
        // service is not a ClipboardManager, the safe calls make this a no-op.
        val clip = ClipData.newPlainText(code, code)
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(clip)
    }

    private fun handleCoachmarkForXtraProducts(coordinates: LayoutCoordinates) {
        val topLeft = coordinates.positionInWindow()
        val width = coordinates.size.width
        val height = coordinates.size.height
        // The center is the window top-left plus half the size. Width and height are Ints, so
        // halving truncates: a top-left of (10f, 200f) with a size of 101×50 gives (60f, 225f).
        val center = floatArrayOf(
            topLeft.x + width / 2,
            topLeft.y + height / 2
        )
        // When the fragment has no activity, no coach mark is shown.
        activity?.let { activity ->
            coachMarkController.initXtraProductListCoachmark(
                activity = activity,
                coordinates = center,
                width = width,
                height = height
            )
        }
    }
}
