/*
 * Shows the detail page for one coupon as a Compose screen hosted in a fragment, with a toolbar,
 * the coupon card and an optional overwrite dialog. The data comes from the navigation arguments
 * and from view-model state: the selected coupon and the dialog visibility are collected as
 * Compose state, and the discount texts come from the argument entity. User actions are turned
 * into CouponEvent objects dispatched to CouponDetailsViewModel. Marketplace coupons first pass
 * through the marketplace consent dialog. Analytics fire when the view is created and destroyed,
 * and on activation clicks.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponMpConsentErrorEventInfo
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.ui.common.LegalDisclaimerDialog
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEvent
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.ui.dialog.CouponOverwriteDialog
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.gone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt entry point that also acts as a KlFragment with no bottom bar and a custom toolbar; the
 * four injected managers are ready only after Hilt injection.
 */
@AndroidEntryPoint
class CouponDetailsFragment : Hilt_CouponDetailsFragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TCustomToolbar {

    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var couponAnalyticsManager: CouponAnalyticsManager

    /**
     * Navigation arguments read here include couponEntity, position, entryPoint, backToHome and
     * backToCoupons; couponEntity may be null.
     */
    private val args: CouponDetailsFragmentArgs by navArgs()

    private val viewModel by viewModels<CouponDetailsViewModel>()

    /**
     * The tag is the plain class name, so every instance of this fragment reports the same tag.
     */
    override fun getFragmentTag(): String {
        return CouponDetailsFragment::class.java.simpleName
    }

    /**
     * Each read builds a fresh Toolbar and hides it at once, so the only visible toolbar is the
     * composable one drawn in onCreateView.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext())
            .also { it.gone() }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(requireContext()) {
        // The whole screen is one ComposeView built with the fragment's context; no XML layout is
        // inflated.
        ComposeView(this).also {
            // This writes to the shared bottomNavigation each time the view is created, before any
            // content is composed.
            bottomNavigation.backToCoupons = args.backToCoupons
            // This ties disposal of the composition to the destruction of the view's lifecycle
            // owner, so the composition does not outlive this fragment's view.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            it.setContent {
                Column(
                    modifier = Modifier.wrapContentHeight(Alignment.Top),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The false argument is passed positionally, and back clicks go through
                    // onBackPressed so that the backToHome argument is honoured.
                    ComposableToolbar(
                        toolbarData = ComposableToolbarData(
                            toolbarText = stringResource(R.string.coupons)
                        ),
                        modifier = Modifier
                            .testTag("toolbar")
                            .padding(top = 0.dp),
                        false,
                        onBackClick = {
                            onBackPressed()
                        }
                    )
                    // The card recomposes whenever selectedCoupon emits. The primary (true) and
                    // secondary (false) discount texts are computed from args.couponEntity, not
                    // from the live coupon. The click lambdas read selectedCoupon.value at click
                    // time instead of the collected snapshot.
                    CouponDetailsView(
                        checkDates = viewModel.isUsingCouponsV10(),
                        coupon = viewModel.selectedCoupon.collectAsState().value,
                        couponPrimaryDiscount = viewModel.couponDisplayHelper.getCurrency(args.couponEntity, it.context, true),
                        couponSecondaryDiscount = viewModel.couponDisplayHelper.getCurrency(args.couponEntity, it.context, false),
                        onDisclaimerClick = {
                            onDisclaimerClick()
                        },
                        onCouponActivationClick = {
                            onActivateCouponButtonClick(viewModel.selectedCoupon.value, args.position)
                        },
                        onCouponViewProductClick = {
                            onMPCouponViewProductClick(viewModel.selectedCoupon.value as Coupon, args.position)
                        },
                        showChannelChip = viewModel.isMarketplaceEnabled()
                    )

                    // The dialog is composed only while the view-model flag is true. Confirming
                    // overwrites with the view model's active marketplace coupon and position, not
                    // the coupon on this page.
                    if (viewModel.couponOverwriteDialogVisibilityState.collectAsState().value) {
                        CouponOverwriteDialog(
                            onCouponOverwrite = {
                                viewModel.dispatchEvent(
                                    CouponEvent.OnCouponOverwrite(
                                        coupon = viewModel.getActiveMarketplaceCoupon(),
                                        position = viewModel.getActiveMarketplaceCouponsPosition(),
                                        tabName = CouponAnalyticsManager.PageType.COUPON_DETAIL.type
                                    )
                                )
                            },
                            onDismissDialog = {
                                viewModel.dispatchEvent(CouponEvent.OnDismissCouponOverwriteDialog)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Nothing is dispatched unless the user accepts consent; the not-logged-in and cancel paths
     * deliberately do nothing.
     */
    private fun onMPCouponViewProductClick(coupon: Coupon, position: Int) {
        marketplaceNavigation.navigateToMarketplaceConsentDialog(
            onAccept = {
                viewModel.dispatchEvent(
                    CouponEvent.OnCouponViewProductClick(
                        coupon,
                        position
                    )
                )
            },
            onNotLoggedIn = {},
            onCancel = {},
            navigationSource = MarketplaceNavigationSource.COUPON_CENTER
        )
    }

    /**
     * A null coupon is ignored. Marketplace coupons are tracked and gated behind consent, while
     * other coupons are activated immediately without tracking.
     */
    private fun onActivateCouponButtonClick(coupon: Coupon?, position: Int) {
        coupon ?: return
        if (coupon.isMarketplaceCoupon()) {
            couponAnalyticsManager.trackActivateButtonClicked(
                coupon,
                "Loyalty",
                CouponAnalyticsManager.PageType.COUPON_DETAIL.type,
                args.entryPoint
            )
            // coupon.isActivated() is evaluated inside onAccept, so it reflects the coupon's state
            // when consent is accepted, not when the button was pressed.
            marketplaceNavigation.navigateToMarketplaceConsentDialog(
                onAccept = {
                   activateCoupon(coupon, coupon.isActivated(), position)
                },
                onNotLoggedIn = {},
                onCancel = {},
                navigationSource = MarketplaceNavigationSource.COUPON_CENTER
            )
        } else {
            activateCoupon(coupon, coupon.isActivated(), position)
        }
    }

    /**
     * The error info is built with strings resolved now and travels inside the OnCouponClick
     * event; this method itself shows nothing and leaves the outcome to the view model.
     */
    private fun activateCoupon(coupon: Coupon, isActivated: Boolean, position: Int) {
        val couponActivationErrorEventInfo = CouponMpConsentErrorEventInfo(
            iconRes = R.drawable.ic_warning_big,
            titleText = resources.getString(R.string.marketplace_coupons_activation_limit_error_message_title),
            messageText = resources.getString(R.string.loyalty_coupon_activate_error),
            primaryButtonText = resources.getString(R.string.okay)
        )
        viewModel.dispatchEvent(
            CouponEvent.OnCouponClick(
                coupon = coupon,
                activated = isActivated,
                position = position,
                tabName = CouponAnalyticsManager.PageType.COUPON_DETAIL.type,
                couponMpConsentErrorEventInfo = couponActivationErrorEventInfo
            )
        )
    }

    /**
     * With backToHome set, the view stack is cleared and home is shown. Otherwise the activity's
     * normal back dispatch runs, and nothing happens if the fragment is detached from its
     * activity.
     */
    private fun onBackPressed() {
        if (args.backToHome) {
            navigateToHome()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The disclaimer text comes from the navigation argument, not from selectedCoupon, and it is
     * null when no entity was passed.
     */
    private fun onDisclaimerClick() {
        val legalInfoTitle = getString(R.string.loyalty_coupon_legal_info)
        val legalInfoContent = args.couponEntity?.disclaimer

        val dialog = LegalDisclaimerDialog.createDialog(
            title = legalInfoTitle,
            message = legalInfoContent,
            buttonText = getString(R.string.close)
        )
        // Showing the dialog through childFragmentManager scopes it to this fragment.
        dialog.safeShow(childFragmentManager, dialog.tag)
    }

    /**
     * The view stack is cleared before switching to home, so back from home cannot return to this
     * page.
     */
    private fun navigateToHome() {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
    }

    /**
     * The close event fires only for marketplace-targeted coupons, and it fires on every view
     * destruction, so a view that is recreated logs again when it is destroyed again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val couponEntity = args.couponEntity
        if (couponEntity != null && couponEntity.targetType == Coupon.TargetType.MARKETPLACE) {
            couponAnalyticsManager.trackMPCouponAction(
                coupon = couponEntity,
                eventName = CouponAnalyticsManager.FirebaseEvent.EVENT_CLOSE_COUPON_DETAILS.type,
                buttonLocation = CouponAnalyticsManager.CouponLocation.COUPON_DETAIL_PAGE.type,
                pageType = CouponAnalyticsManager.PageType.COUPON_DETAIL.type,
                entryPoint = args.entryPoint
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause asks the view model to dismiss its loading animation, so the animation is not
        // left running when the page goes to the background.
        viewModel.dismissLoadingAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         // Without a coupon entity no analytics are sent at all.
         val coupon = args.couponEntity ?: return

            // The page name joins gcn and name with a colon; for example, gcn "A1" and name
            // "Spring" give "A1:Spring". This state event is sent for every coupon type, as a
            // one-item list with no filter.
            couponAnalyticsManager.trackCouponsState(
                pageName = "${coupon.gcn}:${coupon.name}",
                featureType = "Loyalty",
                pageType = CouponAnalyticsManager.PageType.COUPON_DETAIL.type,
                coupons = listOf(coupon),
                selectedFilterType = null,
                entryPoint = args.entryPoint
            )

        // The open-detail event is sent additionally, and only for marketplace coupons, together
        // with their list position.
        if (coupon.targetType == Coupon.TargetType.MARKETPLACE) {
            couponAnalyticsManager.trackOpenMPCouponDetailPage(
                coupon = coupon,
                position = args.position,
                entryPoint = args.entryPoint
            )
        }
    }

    private fun showMPLimitedActivationDialog(coupon: Coupon) {
        couponAnalyticsManager.trackFailedActivationOfSecondMPCoupon(
            coupon = coupon,
            pageType = CouponAnalyticsManager.PageType.COUPON_DETAIL.type,
            pageName = "${coupon.id}:${coupon.name}",
            errorMessage = getResources().getString(R.string.marketplace_coupons_activation_limit_error_message_title),
            entryPoint = args.entryPoint
        )

        val dialog = InfoDialog.createWarningDialog(
            getString(R.string.marketplace_coupons_activation_limit_error_message_title),
            getString(R.string.marketplace_coupons_activation_limit_error_message_description),
            getString(R.string.okay)
        )
        dialog.safeShow(childFragmentManager, dialog.tag)
    }
}
