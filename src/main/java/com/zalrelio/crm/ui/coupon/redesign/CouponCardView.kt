/*
 * Renders one coupon as a tappable card and decides what happens when the card is tapped.
 * CouponCardView pulls currency strings, the won-coupon text and the marketplace flag from
 * CouponsViewModel, and derives colours and alpha from the coupon's preview state. It then stacks
 * a won-coupon border, a left/right content row and, when the coupon has them, minimum-purchase
 * and minimum-revenue progress bars. A tap on the card goes through onCouponClickListener, which
 * prefers the caller's callback over navigating to coupon details.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.ui.coupon.helper.hasMinimumPurchasesCondition
import com.zalrelio.crm.ui.coupon.helper.hasMinimumRevenueCondition
import com.zalrelio.crm.ui.coupon.helper.isPreviewActive
import com.zalrelio.crm.ui.coupon.redesign.couponview.MinimumPurchasesProgressView
import com.zalrelio.crm.ui.coupon.redesign.couponview.MinimumRevenueProgressView
import com.zalrelio.util.safeNavigate

/**
 * Every visual decision is recomputed from coupon and viewModel on each recomposition. The only
 * events are onCouponClick for the whole card and onRightSideClick for the right side.
 */
@Composable
fun CouponCardView(
    modifier: Modifier = Modifier,
    coupon: Coupon,
    showWonState: Boolean = false,
    isSelected: Boolean = false,
    onCouponClick: (() -> Unit)? = null,
    onRightSideClick: (() -> Unit)? = {},
    subtitle: String? = null,
    controller: NavController? = null,
    viewModel: CouponsViewModel
) {
    val context = LocalContext.current

    // The same coupon is formatted twice, differing only in the boolean flag. The true result
    // fills the right side's primary currency slot and the false result fills the secondary slot.
    val currency = viewModel.couponDisplayHelper.getCurrency(coupon, context, true)
    val currency2 = viewModel.couponDisplayHelper.getCurrency(coupon, context, false)

    val isMarketplaceEnabled = viewModel.isMarketplaceEnabled()
    // showWonState is passed through as previewModeNoGoldenBorder, so the won text that
    // WonCouponBorder shows depends on the caller's flag as well as the coupon.
    val wonCoupon = viewModel.initWonCoupon(context, coupon, previewModeNoGoldenBorder = showWonState)

    val isPreviewActive = coupon.isPreviewActive()
    val hasGoals = coupon.hasMinimumPurchasesCondition()
    val hasMinimumRevenueCondition = coupon.hasMinimumRevenueCondition()

    // Both colours and the alpha come only from isPreviewActive, so a previewed coupon's left
    // side, right side and background change together.
    val (couponColor, bgColor) = calculateCouponColors(isPreviewActive)
    val alphaStatus = calculateAlphaBasedOnPreviewState(isPreviewActive)

    // Modifier order matters here. Both paddings come before couponCardBaseModifier and clickable,
    // so the outer 16dp/6dp/10dp spacing stays outside the tap area.
    val finalModifier = modifier
        .padding(horizontal = 16.dp)
        .padding(top = 6.dp, bottom = 10.dp)
        .couponCardBaseModifier()
        .clickable(
            onClick = {
                onCouponClickListener(
                    navController = controller,
                    coupon = coupon,
                    onCouponClick = onCouponClick,
                    context = context
                )
            }
        )

    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.background(
                color = couponColor
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Marking the column as a traversal group keeps the traversalIndex values of the
            // progress views relative to this card rather than to the whole screen.
            Column(
                modifier = Modifier.semantics { isTraversalGroup = true },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WonCouponBorder(
                    modifier = Modifier.testTag("won_coupon_border"),
                    wonCouponText = wonCoupon
                )
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    CouponLeftSide(
                        modifier = Modifier,
                        coupon = coupon,
                        color = bgColor,
                        alphaBasedOnIsPreviewActive = alphaStatus,
                        showChannelChip = isMarketplaceEnabled
                    )
                    // Progress is drawn full-width below this row, so both progress flags on the
                    // right side stay false. A null onRightSideClick becomes an empty lambda,
                    // which makes the right side do nothing on tap.
                    CouponRightSide(
                        modifier = Modifier,
                        coupon = coupon,
                        formattedPrimaryCurrency = currency,
                        formattedSecondaryCurrency = currency2,
                        isPreview = isPreviewActive,
                        alpha = alphaStatus,
                        onClick = onRightSideClick ?: {},
                        buttonText = subtitle,
                        showPurchasesProgress = false,
                        showRevenueProgress = false
                    )
                }
                // The purchase and revenue checks are independent. A coupon with both conditions
                // shows both bars, each with traversalIndex 6.
                if (hasGoals) {
                    MinimumPurchasesProgressView(
                        modifier = Modifier
                            .testTag("purchases_progress")
                            .semantics { traversalIndex = 6f },
                        total = coupon.conditionMinimumVisits,
                        purchasesLeft = coupon.conditionOpenVisits
                    )
                }
                if (hasMinimumRevenueCondition) {
                    MinimumRevenueProgressView(
                        modifier = Modifier
                            .testTag("coupon_revenue_progress_view")
                            .semantics { traversalIndex = 6f },
                        minimumRevenue = coupon.conditionMinimumRevenue,
                        currentRevenue = coupon.conditionOpenRevenue,
                        currency = coupon.currency
                    )
                }
            }
        }
    }
}

/**
 * A non-null onCouponClick always wins and navigation is skipped. Without it, navigation needs
 * both coupon and navController. If either is null, the tap does nothing.
 */
private fun onCouponClickListener(
    navController: NavController?,
    coupon: Coupon?,
    onCouponClick: (() -> Unit)?,
    context: Context
) {
    if (onCouponClick != null) {
        onCouponClick()
    } else if (coupon != null && navController != null) {
        // The details action gets the coupon with fixed arguments (0, false, entry point OTHER),
        // so every navigation from this card looks the same to the details screen.
        navController.safeNavigate(
            CouponsFragmentDirections
                .actionCouponsFragmentToCouponDetailsFragment(
                    0,
                    coupon,
                    false,
                    entryPoint = CouponEntryPoint.OTHER
                ),
            context = context
        )
    }
}
