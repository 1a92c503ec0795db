/*
 * Chooses and renders the coupon-unlock dialog on the coupons screen: a stationary opt-in prompt
 * takes priority, otherwise a won-prize dialog appears while the unlock flag is set or the unlock
 * UI state is not None. The won-prize dialog turns the unlock response into one prize (mapped
 * coupon, partner coupon or bonus points), then derives from that prize's kind both the coupon tab
 * to open and the description text, with XTRA wording when enabled. Button clicks record analytics
 * through the unlock view model before handing control to the dialog's own callbacks and then the
 * caller's.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize
import com.zalrelio.crm.business.coupons.CouponMapper
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType
import com.zalrelio.crm.ui.coupon.mergedcoupons.SelectedCouponTypeState
import com.zalrelio.crm.ui.crmgames.BonusPoints
import com.zalrelio.crm.ui.crmgames.WonGamePrize
import com.zalrelio.le.couponunlock.R
import com.zalrelio.le.couponunlock.ui.CouponUnlockAnalyticsManager
import com.zalrelio.le.couponunlock.ui.CouponUnlockDialogView
import com.zalrelio.le.couponunlock.ui.CouponUnlockUiState
import com.zalrelio.le.couponunlock.ui.CouponUnlockViewModel
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * Entry point that reads both view models and renders at most one dialog per composition; when
 * neither condition holds it renders nothing.
 */
@Composable
fun ShowCouponUnlockDialogs(
    couponsUnlockViewModel: CouponUnlockViewModel,
    couponsViewModel: CouponsViewModel,
    onPrimaryButtonClick: (SelectedCouponTypeState) -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // Collected as Compose state so a new emission from the unlock view model recomposes this
    // function and re-evaluates which dialog to show.
    val shouldShowCouponUnlockDialog =
        couponsUnlockViewModel.shouldShowCouponUnlockDialog().collectAsState()
    // The opt-in prompt needs both the stationary opt-in requirement and the unlock flag, so it
    // can only ever replace the won dialog, never appear alone.
    val showOptInDialog =
        couponsViewModel.shouldShowStationaryOptIn() && shouldShowCouponUnlockDialog.value
    val uiState = couponsUnlockViewModel.uiState.collectAsState().value
    when {
        showOptInDialog -> ShowCouponUnlockOptInPromptDialog(couponsUnlockViewModel)
        // Either the flag or any non-None UI state is enough for the won dialog, so an in-progress
        // or finished unlock keeps it visible even after the flag turns false.
        shouldShowCouponUnlockDialog.value || uiState !is CouponUnlockUiState.None -> ShowCouponUnlockUnlockedCouponWonDialog(
            couponsUnlockViewModel,
            couponsViewModel.isXtraEnabled(),
            onPrimaryButtonClick,
            onSecondaryButtonClick
        )
    }
}

@Composable
private fun ShowCouponUnlockOptInPromptDialog(viewModel: CouponUnlockViewModel) {
    // Visibility lives only in this composition; if the prompt leaves composition and comes back,
    // it starts visible again.
    val showDialog = remember { mutableStateOf(true) }
    if (showDialog.value) {
        // Keyed on Unit, so the opt-in page visit is tracked once each time the prompt enters
        // composition, not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageVisit(CouponUnlockAnalyticsManager.Companion.CouponUnlockPageName.COUPON_OPT_IN.type)
        }
        KAppDialog(
            KAppDialogParams(
                icon = painterResource(R.drawable.ic_coupon_opt_in_prompt),
                iconSize = DpSize(164.dp, 113.dp),
                title = stringResource(R.string.coupon_unlock_terms_and_conditions_dialog_title),
                description = stringResource(R.string.coupon_unlock_terms_and_conditions_dialog_subtitle),
                primaryButtonText = stringResource(R.string.coupon_unlock_terms_and_conditions_dialog_primary_btn_continue),
                onPrimaryButtonClick = remember(viewModel) {
                    {
                        // Records the continue conversion against the opt-in page before hiding
                        // the prompt.
                        viewModel.trackUnlockedCouponClick(
                            CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails.CONTINUE.conversionDetail,
                            CouponUnlockAnalyticsManager.Companion.CouponUnlockPageName.COUPON_OPT_IN.type
                        )
                        // Hiding is local only: while the parent still computes showOptInDialog as
                        // true it keeps choosing this branch, so nothing is drawn and the won
                        // dialog stays hidden until that condition changes.
                        showDialog.value = false
                    }
                },
            )
        )
    }
}

@Composable
private fun ShowCouponUnlockUnlockedCouponWonDialog(
    couponUnlockViewModel: CouponUnlockViewModel,
    isXTRAEnabled: Boolean,
    onPrimaryButtonClick: (SelectedCouponTypeState) -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // CouponUnlockDialogView supplies the unlock response plus its own primary and secondary
    // actions; the secondary one may be null, hence the safe call below.
    CouponUnlockDialogView(couponUnlockViewModel) { couponUnlockResponse,
                                                    onPrimary,
                                                    onSecondary ->
        val prize: DailySurprisesPrize? = remember(couponUnlockResponse) {
            // Precedence is coupon, then partner coupon, then points. Because of the elvis chain,
            // a null result from CouponMapper also falls through to the partner coupon. The prize
            // is null when all three are absent.
            couponUnlockResponse.coupon?.let {
                CouponMapper.toCoupon(it)
            } ?: couponUnlockResponse.partnerCoupon ?: couponUnlockResponse.points
                ?.let {
                    // Points are converted with toInt and wrapped, e.g. points 250 becomes
                    // BonusPoints(250).
                    BonusPoints(it.toInt())
                }
        }
        // Picks the coupon tab the primary button should open, always with the All filter
        // selected; bonus points, a null prize or a coupon with any other target type fall back to
        // loyalty coupons.
        val selectedCouponType = when {
            prize is Coupon && prize.targetType == Coupon.TargetType.STATIONARY -> SelectedCouponTypeState(
                couponType = SelectedCouponType.LoyaltyCoupons,
                filterType = CouponFilterType.All(selected = true)
            )

            prize is Coupon && prize.targetType == Coupon.TargetType.MARKETPLACE -> SelectedCouponTypeState(
                couponType = SelectedCouponType.MarketPlaceCoupons,
                filterType = CouponFilterType.All(selected = true)
            )

            prize is PartnerCoupon -> SelectedCouponTypeState(
                couponType = SelectedCouponType.PartnerBenefits,
                filterType = CouponFilterType.All(selected = true)
            )

            else -> SelectedCouponTypeState(
                couponType = SelectedCouponType.LoyaltyCoupons,
                filterType = CouponFilterType.All(selected = true)
            )
        }
        // Same kind checks as the tab choice, but bonus points get their own text, and only a null
        // prize or an unmatched coupon target reaches the unknown-prize text, which has no XTRA
        // variant.
        val dialogDescriptionText = when {
            prize is Coupon && prize.targetType == Coupon.TargetType.STATIONARY -> stringResource(
                if (isXTRAEnabled) {
                    R.string.xtra_coupon_unlock_won_store_coupon_dialog_desc_text
                } else {
                    R.string.coupon_unlock_won_store_coupon_dialog_desc_text
                }
            )

            prize is Coupon && prize.targetType == Coupon.TargetType.MARKETPLACE -> stringResource(
                if (isXTRAEnabled) {
                    R.string.xtra_coupon_unlock_won_marketplace_coupon_dialog_desc_text
                } else {
                    R.string.coupon_unlock_won_marketplace_coupon_dialog_desc_text
                }
            )

            prize is PartnerCoupon -> stringResource(
                if (isXTRAEnabled) {
                    R.string.xtra_coupon_unlock_won_partner_coupon_dialog_desc_text
                } else {
                    R.string.coupon_unlock_won_partner_coupon_dialog_desc_text
                }
            )

            prize is BonusPoints -> stringResource(
                if (isXTRAEnabled) {
                    R.string.xtra_coupon_unlock_won_points_prize_dialog_desc_text
                } else {
                    R.string.coupon_unlock_won_points_prize_dialog_desc_text
                }
            )

            else -> stringResource(R.string.coupon_unlock_won_unknown_prize_dialog_desc_text)
        }

        // The primary action runs the dialog's own handler first, then analytics, then the
        // caller's navigation with the chosen tab state.
        WonGamePrize(
            prize = prize,
            titleText = stringResource(R.string.coupon_unlock_won_dialog_title_text),
            descriptionText = dialogDescriptionText,
            primaryButtonText = stringResource(R.string.coupon_unlock_won_dialog_primary_button_text),
            secondaryButtonText = stringResource(R.string.close),
            onPrimaryClick = {
                onPrimary()
                if (prize is GenericCoupon) {
                    // Only a GenericCoupon prize is attached to the event; any other prize is
                    // reported as null, and the page name is passed empty.
                    couponUnlockViewModel.trackUnlockedCouponClick(
                        CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails.VIEW_COUPONS.conversionDetail,
                        "",
                        prize
                    )
                } else {
                    couponUnlockViewModel.trackUnlockedCouponClick(
                        CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails.VIEW_COUPONS.conversionDetail,
                        "",
                        null
                    )
                }

                onPrimaryButtonClick(selectedCouponType)
            },
            onSecondaryClick = remember(
                prize,
                couponUnlockViewModel,
                onSecondary,
                onSecondaryButtonClick
            ) {
                {
                    // Close is tracked with the same prize rule as the primary button before any
                    // dismissal happens.
                    if (prize is GenericCoupon) {
                        couponUnlockViewModel.trackUnlockedCouponClick(
                            CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails.CLOSE.conversionDetail,
                            "",
                            prize
                        )
                    } else {
                        couponUnlockViewModel.trackUnlockedCouponClick(
                            CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails.CLOSE.conversionDetail,
                            "",
                            null
                        )
                    }
                    // The dialog's own dismissal runs before the caller's callback, and is skipped
                    // when CouponUnlockDialogView gives no secondary action.
                    onSecondary?.invoke()
                    onSecondaryButtonClick()
                }
            }
        )
        // This runs as an effect keyed on the prize, so the page visit is tracked once per
        // displayed prize rather than on every recomposition.
        LaunchedEffect(prize) {
            // As with the click events, only a GenericCoupon prize is passed to the page-visit
            // event; points, partner coupons that are not GenericCoupon, and a null prize are all
            // sent as null.
            if (prize is GenericCoupon) {
                couponUnlockViewModel.trackUnlockedCouponPageVisit(prize)
            } else {
                couponUnlockViewModel.trackUnlockedCouponPageVisit(null)
            }
        }
    }
}
