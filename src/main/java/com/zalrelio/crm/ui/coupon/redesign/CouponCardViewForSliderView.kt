/*
 * Renders one coupon card for a slider. Caller-supplied callbacks produce two currency strings and
 * a won-coupon label. The coupon's preview state sets the colors and alpha, and the card lays out
 * a won-coupon border above a row with a left and a right section. A tap anywhere on the card goes
 * to onItemClick, while the right section's button goes to onButtonClickListener. No remembered
 * state is kept, so every value is recomputed from the parameters on each recomposition.
 */
package com.zalrelio.crm.ui.coupon.redesign

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.ui.coupon.helper.hasMinimumPurchasesCondition
import com.zalrelio.crm.ui.coupon.helper.hasMinimumRevenueCondition
import com.zalrelio.crm.ui.coupon.helper.isPreviewActive

/**
 * The caller's modifier is applied only to the outer row. onItemClick is optional, but
 * onButtonClickListener is required.
 */
@Composable
fun CouponCardViewForSliderView(
    modifier: Modifier = Modifier,
    coupon: Coupon,
    position: Int,
    showWonCoupon: Boolean = false,
    onItemClick: ((coupon: Coupon, position: Int) -> Unit)? = null,
    onButtonClickListener: (coupon: Coupon, isActivated: Boolean, listener: View.OnClickListener, position: Int) -> Unit,
    subtitle: String? = null,
    getCurrency: (coupon: Coupon, context: Context, previewActive: Boolean) -> String,
    initWonCoupon: (context: Context, coupon: Coupon, showWonCoupon: Boolean) -> String,
    isHighlighted: Boolean
) {
    // The current composition's context is handed to both the getCurrency and initWonCoupon
    // callbacks.
    val context = LocalContext.current

    // The same callback runs twice. The true call's result becomes the primary currency on the
    // right side, and the false call's result becomes the secondary one.
    val currencyPreview = getCurrency(coupon, context, true)
    val currencyDefault = getCurrency(coupon, context, false)

    // Won coupon text
    val wonCouponText = initWonCoupon(context, coupon, showWonCoupon)

    val isPreview = coupon.isPreviewActive()
    // leftColor fills the main container's background, while rightColor is passed to the left-side
    // component.
    val (leftColor, rightColor) = calculateCouponColors(isPreview)
    // This single alpha value is shared by both the left and right sides.
    val alpha = calculateAlphaBasedOnPreviewState(isPreview)

    // The base styling is applied first, and the click handling and full width are chained after
    // it on the outer row.
    val rowModifier = modifier.couponCardBaseModifier()

    Row(
        modifier = rowModifier
            .clickable {
                // When onItemClick is null, the card still takes the tap but no callback runs.
                onItemClick?.invoke(coupon, position)
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Main container modifier
        val mainContainerModifier = Modifier
            .fillMaxWidth()
            .background(leftColor)

        // Content arrangement
        Box(
            modifier = mainContainerModifier,
            contentAlignment = Alignment.TopStart // Align content to top-start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Won Coupon Section
                val borderModifier = Modifier.testTag("won_coupon_border")
                // The won-coupon border always sits above the content row in the column and
                // receives whatever text initWonCoupon returned.
                WonCouponBorder(
                    modifier = borderModifier,
                    wonCouponText = wonCouponText
                )

                // Main content row
                val contentRowModifier = Modifier
                    .height(IntrinsicSize.Max)
                    .fillMaxWidth()

                // Max intrinsic height gives the row its tallest child's intrinsic height, so both
                // sides can share that height.
                Row(
                    modifier = contentRowModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Left side components
                    CouponLeftSide(
                        modifier = Modifier,
                        coupon = coupon,
                        color = rightColor,
                        alphaBasedOnIsPreviewActive = alpha,
                        showChannelChip = isHighlighted
                    )

                    // Check if coupon has specific conditions for special styling
                    val hasMinimumPurchases = coupon.hasMinimumPurchasesCondition()
                    // Each flag independently turns on a progress display, and both can be true at
                    // once. The button's onClick reads coupon.isActivated() only when tapped and
                    // passes an empty OnClickListener along with the position.
                    val hasMinimumRevenue = coupon.hasMinimumRevenueCondition()

                    // Right side components
                    CouponRightSide(
                        modifier = Modifier,
                        coupon = coupon,
                        formattedPrimaryCurrency = currencyPreview,
                        formattedSecondaryCurrency = currencyDefault,
                        isPreview = isPreview,
                        alpha = alpha,
                        onClick = {
                            onButtonClickListener(coupon, coupon.isActivated(), View.OnClickListener { }, position)
                        },
                        buttonText = subtitle,
                        showPurchasesProgress = hasMinimumPurchases,
                        showRevenueProgress = hasMinimumRevenue
                    )
                }
            }
        }
    }
}
