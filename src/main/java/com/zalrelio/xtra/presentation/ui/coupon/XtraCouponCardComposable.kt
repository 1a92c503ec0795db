/*
 * Renders a coupon card in Compose from a single XtraCouponUiState, with both tap callbacks
 * receiving the coupon's id. The preview flag picks the colors and alpha used for the whole card.
 * A column stacks the won-coupon border, a two-part body, and optional purchase and revenue
 * progress rows. A translucent overlay is then laid over that column for coupons that are
 * available soon or locked due to points.
 */
package com.zalrelio.xtra.presentation.ui.coupon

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.zalrelio.xtra.presentation.ui.coupon.components.CouponLeftSide
import com.zalrelio.xtra.presentation.ui.coupon.components.CouponRightSide
import com.zalrelio.xtra.presentation.ui.coupon.components.MinimalPurchasesProgressView
import com.zalrelio.xtra.presentation.ui.coupon.components.MinimalRevenueProgressView
import com.zalrelio.xtra.presentation.ui.coupon.components.WonCouponBorder
import com.zalrelio.xtra.presentation.ui.coupon.helper.calculateAlphaBasedOnPreviewState
import com.zalrelio.xtra.presentation.ui.coupon.helper.calculateCouponColors
import com.zalrelio.xtra.presentation.ui.coupon.helper.couponCardBaseModifier
import com.zalrelio.xtra.presentation.ui.coupon.model.XtraCouponUiState
import com.zalrelio.xtra.presentation.ui.coupon.model.completedPurchases
import com.zalrelio.xtra.presentation.ui.coupon.model.completedRevenue
import com.zalrelio.xtra.presentation.ui.coupon.model.purchasesProgress
import com.zalrelio.xtra.presentation.ui.coupon.model.revenueProgress

@Composable
fun XtraCouponCard(
    couponState: XtraCouponUiState,
    onCouponClick: (String) -> Unit,
    onActivateClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The returned pair is destructured in order. backgroundColor fills the card's box, while
    // sideColor goes only to the left side.
    val (backgroundColor, sideColor) = calculateCouponColors(couponState.isPreviewActive)
    // The alpha is handed to both body sides but not to the border or the progress views, so the
    // preview state fades only the body.
    val alpha = calculateAlphaBasedOnPreviewState(couponState.isPreviewActive)

    // The caller's modifier passes through the shared base helper first. A tap anywhere on the
    // card reports the coupon id through onCouponClick.
    val baseModifier = couponCardBaseModifier(modifier)
        .height(IntrinsicSize.Min)
        .clickable { onCouponClick(couponState.id) }

    // The row holds a single box, so the card's size is taken from that box's content.
    Row(
        modifier = baseModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The box layers its children in order: the content column first, then the overlay, which
        // is therefore drawn on top.
        Box(
            modifier = Modifier.background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Contenido visible del cupón (sin estados atenuados)
            Column(modifier = Modifier.semantics { isTraversalGroup = true }) {
                // The test tag lets UI tests find the border by name.
                WonCouponBorder(
                    modifier = Modifier.testTag("won_coupon_border"),
                    wonCouponText = couponState.wonCouponText
                )

                // Weights split the row's width between the two sides. For example, in a
                // 300dp-wide row the left side gets 120dp (0.4) and the right side gets 180dp
                // (0.6).
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    CouponLeftSide(
                        modifier = Modifier.weight(0.4f),
                        state = couponState,
                        sideColor = sideColor,
                        alpha = alpha
                    )

                    // The right side stretches to the row's full height and is the only child
                    // given onActivateClick.
                    CouponRightSide(
                        modifier = Modifier
                            .weight(0.6f)
                            .fillMaxHeight(),
                        state = couponState,
                        alpha = alpha,
                        onActivateClick = onActivateClick
                    )
                }

                // The purchases and revenue conditions are checked separately, so neither, one or
                // both progress rows can appear. Both share traversalIndex 6f inside the traversal
                // group set on the column.
                if (couponState.hasMinimumPurchasesCondition) {
                    // The completed count and the progress value are extension properties computed
                    // from the same state, not separate inputs.
                    MinimalPurchasesProgressView(
                        modifier = Modifier
                            .testTag("purchases_progress")
                            .semantics { traversalIndex = 6f },
                        totalPurchases = couponState.totalPurchases,
                        remainingPurchases = couponState.remainingPurchases,
                        completedPurchases = couponState.completedPurchases,
                        progress = couponState.purchasesProgress
                    )
                }

                if (couponState.hasMinimumRevenueCondition) {
                    MinimalRevenueProgressView(
                        modifier = Modifier
                            .testTag("coupon_revenue_progress_view")
                            .semantics { traversalIndex = 6f },
                        minimumRevenue = couponState.minimumRevenue,
                        openRevenue = couponState.openRevenue,
                        currency = couponState.currency,
                        completedRevenue = couponState.completedRevenue,
                        progress = couponState.revenueProgress
                    )
                }
            }

            // Overlay que cubre todos los estados atenuados
            if (couponState.isAvailableSoon || couponState.isLockedDueToPoints) {
                // matchParentSize makes the overlay cover exactly the area measured for the
                // content column, without changing the box's size. It adds no input handling of
                // its own, so it only tints the card.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color(0x4DD9D9D9))
                )
            }
        }
    }
}

@Composable
fun XtraCouponCardForSliderView(
    couponState: XtraCouponUiState,
    onCouponClick: (String) -> Unit,
    onActivateClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The slider variant forwards every argument unchanged, so it currently renders the same card
    // as XtraCouponCard.
    XtraCouponCard(couponState, onCouponClick, onActivateClick, modifier)
}
