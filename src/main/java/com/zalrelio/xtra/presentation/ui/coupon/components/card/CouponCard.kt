/*
 * Renders one coupon as a tappable card from a CouponCardState and a CouponCardColors palette.
 * Taps anywhere on the card go to onClick, while onButtonClick is passed only to the right
 * section. Inside a tinted box, a column stacks the won-coupon border, a row holding the left and
 * right sections, and at most one progress indicator chosen from the state's conditions. Setting
 * hideProgress removes that bottom indicator and also tells the right section not to show
 * progress.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.card.sections.CouponCardLeftSection
import com.zalrelio.xtra.presentation.ui.coupon.components.card.sections.CouponCardRightSection
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalPurchasesProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalRevenueProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MpMinimumPointsProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.WonCouponBorder

/**
 * Coupon card composable: won border, left and right sections and an optional progress indicator.
 * The content column is marked as a traversal group for accessibility.
 */
@Composable
fun CouponCard(
    state: CouponCardState,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: CouponCardColors = CouponCardDefaults.colors(),
    hideProgress: Boolean = false,
) {
    // The card-wide tap area wraps everything inside this row, including the border and the
    // progress indicator. The caller's modifiers come before clickable in the chain.
    Row(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The background color comes from colors.backgroundColor given the result of
        // state.isPreviewActive(), so one palette yields one tint when that check is true and
        // another when it is false. The tint is drawn on this box behind the column, not on the
        // outer clickable row.
        Box(
            modifier = Modifier.background(colors.backgroundColor(state.isPreviewActive())),
            contentAlignment = Alignment.TopStart
        ) {
            // Grouping the column for traversal keeps screen readers moving through its children
            // together before they leave the card. The middle row is at least 209dp tall and takes
            // its tallest child's intrinsic height, so both sections fill the same height while
            // the weights split the width 40/60. Below that row, the first true condition wins,
            // checked in this order: purchases, then revenue, then MP lock. Progress is the
            // minimum minus the open amount. For example, 5 required visits with 2 still open
            // gives 3 purchased, and a null open or minimum value gives null.
            Column(
                modifier = Modifier.semantics { isTraversalGroup = true },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // WON coupon border
                WonCouponBorder(
                    wonCouponText = state.wonCouponTextRes?.let { stringResource(it) } ?: "",
                    modifier = Modifier.testTag("won_coupon_border")
                )

                // Main content
                Row(
                    modifier = Modifier
                        .heightIn(min = 209.dp)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Left section
                    CouponCardLeftSection(
                        state = state,
                        modifier = Modifier
                            .weight(0.4f)
                            .fillMaxHeight()
                    )

                    // Right section with content
                    CouponCardRightSection(
                        state = state,
                        colors = colors,
                        onButtonClick = onButtonClick,
                        showProgress = !hideProgress,
                        modifier = Modifier
                            .weight(0.6f)
                            .fillMaxHeight()
                    )
                }

                // Bottom section - progress indicators
                if (!hideProgress && state.hasMinimumPurchasesCondition) {
                    // Show minimum purchases progress
                    MinimalPurchasesProgress(
                        total = state.coupon.conditionMinimumVisits,
                        purchased = state.coupon.conditionOpenVisits?.let { open -> state.coupon.conditionMinimumVisits?.minus(open) },
                        modifier = Modifier.testTag("purchases_progress")
                    )
                } else if (!hideProgress && state.hasMinimumRevenueCondition) {
                    // Show minimum revenue progress
                    MinimalRevenueProgress(
                        targetRevenue = state.coupon.conditionMinimumRevenue,
                        actualRevenue = state.coupon.conditionOpenRevenue?.let { open -> state.coupon.conditionMinimumRevenue?.minus(open) },
                        currencyRevenue = state.coupon.currency,
                        modifier = Modifier.testTag("coupon_revenue_progress_view")
                    )
                } else if (!hideProgress && state.shouldShowMpLockProgress) {
                    // Show MP points progress
                    MpMinimumPointsProgress(
                        modifier = Modifier.testTag("mp_coupon_points_progress_view"),
                        points = state.coupon.userPoints,
                        maxPoints = state.buttonState.pointsAmount
                    )
                }
            }
        }
    }
}
