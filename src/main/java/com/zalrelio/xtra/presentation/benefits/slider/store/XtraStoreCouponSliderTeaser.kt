/*
 * Renders the store coupon slider. On first composition it asks the view model to load coupons and
 * collects one-off effects for snackbar handling. It draws cards from uiState, while state
 * supplies the raw coupon list and the dialog flag. Every user action is wrapped as a Shared
 * slider event and sent through dispatchEvent; only a tap on an unlocked coupon also calls the
 * caller's onCouponClick. The card list and the loyalty dialog are drawn independently, so the
 * dialog can appear even when there are no cards.
 */
package com.zalrelio.xtra.presentation.benefits.slider.store

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.common.coupon.CouponMoreCardInfo
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.coupons.XtraCouponsTabEntryPoint
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.model.store.XtraStoreCouponSliderEvent
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.LoyaltyPointsInfoDialog
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.shared.modifier.couponCardBaseModifier
import com.zalrelio.xtra.presentation.ui.slider.XtraCouponCardForSliderView
import com.zalrelio.xtra.presentation.ui.slider.XtraUnifiedSliderView
import com.zalrelio.xtra.presentation.ui.slider.model.toSliderMoreCardInfo
import dagger.hilt.android.EntryPointAccessors

/**
 * headerView receives a click callback that dispatches the "more" event, and the caller decides
 * where to attach it inside its header.
 */
@Composable
fun XtraStoreCouponSliderTeaser(
    model: XtraStoreCouponSliderViewModel = hiltViewModel(),
    headerView: @Composable (() -> Unit) -> Unit,
    onCouponClick: (couponId: String) -> Unit,
) {
    // uiState holds display-ready cards and more-card counts, while state holds the full coupon
    // list used to look up a tapped coupon by id.
    val uiState = model.uiState.collectAsState()
    val state = model.state.collectAsState()
    val context = LocalContext.current.applicationContext
    // EntryPointAccessors.fromApplication expects the application context, which is why
    // applicationContext is taken above; the snackbar manager is later handed to the effect
    // collector.
    val entryPoint = EntryPointAccessors.fromApplication<XtraCouponsTabEntryPoint>(context)
    val snackbarManager = entryPoint.snackbarManagerProvider.kSnackbarManager

    // Keyed on model, so loading runs once per view model instance and is not repeated on plain
    // recomposition.
    LaunchedEffect(model) {
        model.dispatchEvent(XtraStoreCouponSliderEvent.Shared(XtraCouponSliderEvent.LoadCoupons))
    }

    // Collection lasts while this composable stays in composition and restarts with a new
    // collector if the effect flow instance changes.
    LaunchedEffect(model.effect) {
        model.effect.collect(XtraStoreCouponSliderEffectCollector(snackbarManager))
    }

    // Nothing is drawn for the slider whenever couponCards is empty.
    if (uiState.value.couponCards.isNotEmpty()) {
        // Each card is the screen width minus 32 dp, so a 360 dp wide screen gives 328 dp cards.
        val screenWidth = LocalConfiguration.current.screenWidthDp

        XtraUnifiedSliderView(
            items = uiState.value.couponCards,
            moreCardInfo =
                CouponMoreCardInfo(
                    remainingCouponsCount = uiState.value.remainingCouponsCount,
                    isShowMoreCardVisible = uiState.value.isShowMoreCardVisible,
                    showMoreCardTitle = stringResource(R.string.crm_coupon_slider_home_show_more_store_title),
                ).toSliderMoreCardInfo(),
            viewAllContent = {
                headerView {
                    // The header action and the more card send the same OnCouponMoreClicked event
                    // with the STORE channel, so both lead to the same handling.
                    model.dispatchEvent(
                        XtraStoreCouponSliderEvent.Shared(
                            XtraCouponSliderEvent.OnCouponMoreClicked(CouponChannelType.STORE)
                        )
                    )
                }
            },
            onMoreClicked = {
                model.dispatchEvent(
                    XtraStoreCouponSliderEvent.Shared(
                        XtraCouponSliderEvent.OnCouponMoreClicked(CouponChannelType.STORE)
                    )
                )
            },
            cardContent = { couponCardState, _, modifier ->
                XtraCouponCardForSliderView(
                    state = couponCardState,
                    onClick = { couponId ->
                        val allCoupons = state.value.coupons
                        val coupon = allCoupons.find { it.id == couponId }
                        if (coupon?.isLocked == true) {
                            // The tapped coupon is looked up in state by id. A locked coupon opens
                            // the loyalty points dialog instead. A coupon that is not found is
                            // null, counts as unlocked and takes the else branch.
                            model.dispatchEvent(
                                XtraStoreCouponSliderEvent.Shared(
                                    XtraCouponSliderEvent.ShowLoyaltyPointsDialog(coupon)
                                )
                            )
                        } else {
                            // The caller's callback runs before the click event is dispatched to
                            // the view model.
                            onCouponClick(couponId)
                            model.dispatchEvent(
                                XtraStoreCouponSliderEvent.Shared(
                                    XtraCouponSliderEvent.OnCouponClicked(couponId)
                                )
                            )
                        }
                    },
                    onButtonClick = { coupon ->
                        model.dispatchEvent(
                            XtraStoreCouponSliderEvent.Shared(
                                XtraCouponSliderEvent.ModifyActivation(coupon)
                            )
                        )
                    },
                    modifier = modifier.width((screenWidth - 32).dp).couponCardBaseModifier(),
                )
            },
            itemKey = { it.coupon.id },
        )
    }

    // Dialog visibility comes from view model state rather than local Compose state, so dismissing
    // only dispatches an event and the dialog closes once the view model clears the flag.
    if (state.value.showLoyaltyPointsDialog) {
        LoyaltyPointsInfoDialog(
            onDismiss = {
                model.dispatchEvent(
                    XtraStoreCouponSliderEvent.Shared(XtraCouponSliderEvent.OnDismissLoyaltyPointsDialog)
                )
            }
        )
    }
}
