/*
 * Builds the marketplace coupons teaser for the home screen by reading teaser data from a
 * Hilt-provided view model and turning it into a CommonHomeTeaserState. The state's background is
 * a horizontal gradient with two layered images. Its badge fields are filled only when the data
 * allows a count. The shared CommonHomeTeaser draws the result and gets the caller's click
 * handler. Because the data is collected as Compose state, each new value recomposes the teaser.
 */
package com.zalrelio.crm.ui.coupon.teaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.ui.R
import com.zalrelio.ui.teaser.CommonHomeTeaser
import com.zalrelio.ui.teaser.CommonHomeTeaserState

@Composable
fun MarketplaceCouponsTeaser(
    model: CouponTeaserViewModel = hiltViewModel(),
    onClick: () -> Unit,
) {

    // horizontalGradient runs its colors from left to right, so gradient_2 sits at the left edge
    // and gradient_1 at the right.
    val backgroundBrush =
        Brush.horizontalGradient(
            colors = listOf(
                colorResource(id = R.color.mp_coupons_teaser_gradient_2),
                colorResource(id = R.color.mp_coupons_teaser_gradient_1)
            )
        )

    // Collecting with no initial value gives the current value at once; each later emission
    // triggers recomposition.
    val teaserData by model.couponTeaserData.collectAsState()

    // Both conditions must hold. For example, showBadgeInfo true with count 0 shows no badge, and
    // with count 3 it shows "3".
    val showCouponCount = teaserData.showBadgeInfo && teaserData.marketplaceCouponCount != 0

    val couponTeaserData = CommonHomeTeaserState(
        title = stringResource(id = R.string.mp_coupons_entry_point_active_title),
        subTitle = stringResource(R.string.mp_coupons_teaser_subtitle),
        backgroundView = @Composable {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundBrush, RectangleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // Centered and then moved 40 pixels to the right by the graphics layer. This shift
                // changes only drawing, not layout, and the image is tinted semi-transparent
                // white.
                Image(
                    painter = painterResource(R.drawable.ic_coupon_entry_point_percent),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .graphicsLayer(translationX = 40f),
                    colorFilter = ColorFilter.tint(
                        colorResource(R.color.kis_white_transparency_65)
                    )
                )
                // Pinned to the bottom-end corner on top of the percent image.
                Image(
                    painter = painterResource(R.drawable.mp_teaser_active),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        },
        isLoyalty = true,
        badgeCount = if (showCouponCount) teaserData.marketplaceCouponCount.toString() else "",
        badgeText = if (showCouponCount) {
            stringResource(
            id = R.string.loyalty_coupons_entry_point_text_available
        ) } else {""}
    )

    CommonHomeTeaser(
        commonHomeTeaserState = couponTeaserData,
        onTeaserClick = { onClick() }
    )
}
