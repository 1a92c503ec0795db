/*
 * Shows marketplace coupons as a horizontal card slider driven by a Hilt view model, turning taps
 * into view model events and reacting to one-shot effects the view model emits. On first
 * composition it asks the view model to load coupons. `uiState` supplies the rendered cards and
 * more-card counts, while `state` supplies the raw coupons for lookups and the loyalty-dialog
 * flag. Effects collected from `viewModel.effect` drive snackbars, consent-gated navigation or the
 * overwrite dialog. Nothing, dialogs included, is drawn while the card list is empty.
 */
package com.zalrelio.xtra.presentation.benefits.slider.marketplace

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalrelio.common.coupon.CouponMoreCardInfo
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.ui.dialog.CouponOverwriteDialog
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.isMPProductCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.XtraCouponsTabEntryPoint
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.model.marketplace.XtraMarketplaceCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.marketplace.XtraMarketplaceCouponSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.util.handleCouponSliderEffect
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.LoyaltyPointsInfoDialog
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.shared.modifier.couponCardBaseModifier
import com.zalrelio.xtra.presentation.ui.slider.XtraCouponCardForSliderView
import com.zalrelio.xtra.presentation.ui.slider.XtraUnifiedSliderView
import com.zalrelio.xtra.presentation.ui.slider.model.toSliderMoreCardInfo

import dagger.hilt.android.EntryPointAccessors

/**
 * Renders the marketplace coupon slider; `onCouponClick` receives the id of an unlocked tapped
 * coupon, and `headerView` is given the lambda that opens "view all".
 */
@Composable
fun XtraMarketplaceCouponSliderTeaser(
    viewModel: XtraMarketplaceCouponSliderViewModel = hiltViewModel(),
    onCouponClick: (String) -> Unit,
    headerView: @Composable (() -> Unit) -> Unit,
    onNavigateToMarketplace: (MarketplaceDirections) -> Unit,
    marketPlaceNavigation: MarketplaceNavigation
) {
    // Card rendering reads this stream, while click handling and the loyalty dialog read `state`
    // below.
    val viewState by viewModel.uiState.collectAsState()
    val state by viewModel.state.collectAsState()
    // Overwrite-dialog visibility lives only in this composition, set by an effect and cleared by
    // either dialog button, so it resets if the composable leaves composition.
    val showOverwriteDialog = remember { mutableStateOf(false) }

    // `EntryPointAccessors.fromApplication` resolves from the application component, so the
    // application context is passed rather than the activity context.
    val context = LocalContext.current.applicationContext
    val snackbarManagerProvider = EntryPointAccessors.fromApplication(
        context,
        XtraCouponsTabEntryPoint::class.java
    ).snackbarManagerProvider
    val snackbarManager = snackbarManagerProvider.kSnackbarManager

    // Keyed on the view model, so the load event fires once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.Shared(XtraCouponSliderEvent.LoadCoupons))
    }

    // Collection runs for as long as this composable stays composed; Shared effects get an empty
    // completion callback, and the consent dialog's cancel and not-logged-in paths do nothing.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is XtraMarketplaceCouponSliderEffect.Shared ->
                    handleCouponSliderEffect(effect.effect, kSnackbarManager = snackbarManager) {}

                is XtraMarketplaceCouponSliderEffect.NavigateToMarketplace -> marketPlaceNavigation.navigateToMarketplaceConsentDialog(
                    onAccept = { onNavigateToMarketplace(effect.directions) },
                    onCancel = {},
                    onNotLoggedIn = {},
                    navigationSource = MarketplaceNavigationSource.SHARED_HOME
                )

                is XtraMarketplaceCouponSliderEffect.ShowMarketplaceOverwriteDialog -> showOverwriteDialog.value = true
            }
        }
    }

    // When there are no cards the slider is skipped, and so are both dialogs, since they sit
    // inside this block.
    if (viewState.couponCards.isNotEmpty()) {
        // Each card is the screen width minus 32dp, e.g. a 360dp-wide screen gives 328dp cards.
        val screenWidth = LocalConfiguration.current.screenWidthDp
        val cards = viewState.couponCards
        val isMoreVisible = viewState.isShowMoreCardVisible
        val moreCardInfo = CouponMoreCardInfo(
            remainingCouponsCount = viewState.remainingCouponsCount,
            isShowMoreCardVisible = isMoreVisible,
            showMoreCardTitle = stringResource(R.string.crm_coupon_slider_home_show_more_marketplace_title)
        ).toSliderMoreCardInfo()
        // The header's "view all" action and the trailing more card dispatch the same MARKETPLACE
        // more-clicked event.
        XtraUnifiedSliderView(
            items = cards,
            moreCardInfo = moreCardInfo,
            viewAllContent = { headerView { viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.Shared(XtraCouponSliderEvent.OnCouponMoreClicked(CouponChannelType.MARKETPLACE))) } },
            onMoreClicked = { viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.Shared(XtraCouponSliderEvent.OnCouponMoreClicked(CouponChannelType.MARKETPLACE))) },
            cardContent = { couponCardState, _, cardModifier ->
                XtraCouponCardForSliderView(
                    state = couponCardState,

                    onClick = { couponId ->
                        val couponClicked = state.coupons.firstOrNull { it.id == couponId }
                        if (couponClicked != null && couponClicked.isLocked) {
                            // A locked coupon only opens the loyalty-points dialog and skips
                            // `onCouponClick`; an id not found in `state.coupons` is treated as
                            // unlocked and takes the else branch.
                            viewModel.dispatchEvent(
                                XtraMarketplaceCouponSliderEvent.Shared(
                                    XtraCouponSliderEvent.ShowLoyaltyPointsDialog(
                                        couponClicked
                                    )
                                )
                            )
                        } else {
                            // The caller's callback runs before the view model is told about the
                            // click.
                            onCouponClick(couponId)
                            viewModel.dispatchEvent(
                                XtraMarketplaceCouponSliderEvent.Shared(
                                    XtraCouponSliderEvent.OnCouponClicked(
                                        couponId
                                    )
                                )
                            )
                        }
                    },
                    onButtonClick = { coupon ->
                        if (coupon.isMarketplaceCoupon) {
                            // Marketplace coupons first pass the consent dialog; on accept,
                            // product coupons navigate via their `forwardLink`, while other
                            // coupons have their activation toggled.
                            marketPlaceNavigation.navigateToMarketplaceConsentDialog(
                                onAccept = {
                                    if (coupon.isMPProductCoupon()) {
                                        viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.NavigateToMarketplace(coupon.forwardLink))
                                    } else {
                                        viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.Shared(XtraCouponSliderEvent.ModifyActivation(coupon)))
                                    }
                                },
                                onCancel = {},
                                onNotLoggedIn = {},
                                navigationSource = MarketplaceNavigationSource.SHARED_HOME
                            )
                        } else {
                            // Coupons that are not from the marketplace toggle activation
                            // directly, with no consent step.
                            viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.Shared(XtraCouponSliderEvent.ModifyActivation(coupon)))
                        }
                    },
                    modifier = cardModifier.width((screenWidth - 32).dp).couponCardBaseModifier()
                )
            },
            itemKey = { it.coupon.id },
        )
        // Visibility comes from view model state, so dismissing must send the dismiss event for
        // the dialog to close.
        if (state.showLoyaltyPointsDialog) {
            LoyaltyPointsInfoDialog(
                onDismiss = {
                    viewModel.dispatchEvent(
                        XtraMarketplaceCouponSliderEvent.Shared(
                            XtraCouponSliderEvent.OnDismissLoyaltyPointsDialog
                        )
                    )
                }
            )
        }
        // Both buttons hide the dialog locally before telling the view model, because the view
        // model does not hold this flag.
        if (showOverwriteDialog.value) {
            CouponOverwriteDialog(
                onCouponOverwrite = {
                    showOverwriteDialog.value = false
                    viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.OnConfirmCouponOverwriteDialog)
                },
                onDismissDialog = {
                    showOverwriteDialog.value = false
                    viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.OnDismissCouponOverwriteDialog)
                },
            )
        }
    }
}
