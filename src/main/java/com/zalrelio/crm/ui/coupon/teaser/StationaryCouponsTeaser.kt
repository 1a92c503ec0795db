/*
 * Renders a loyalty home teaser for stationary coupons. It collects the view model's coupon teaser
 * state and maps it into a CommonHomeTeaserState, which CommonHomeTeaser draws. The title and
 * subtitle are fixed string resources, the background is a gradient box with two decorative
 * images, and the badge fields follow the current state.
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

/**
 * The view model comes from hiltViewModel() unless a caller passes one. onClick is forwarded as
 * the teaser's click handler.
 */
@Composable
fun StationaryCouponsTeaser(
    model: CouponTeaserViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    val background = Brush.horizontalGradient(
        listOf(
            colorResource(R.color.kis_loyalty_blue),
            colorResource(R.color.k_card_blue_secondary)
        )
    )
    // collectAsState without an initial value reads a StateFlow. Each new emission recomposes this
    // function, which rebuilds the badge fields.
    val couponTeaserState by model.couponTeaserData.collectAsState()

    // Example: with showBadgeInfo true and a count of 3, badgeCount is "3" and badgeText is the
    // "available" string. With a count of 0, or with the badge off, both fields are empty strings.
    val uiState = CommonHomeTeaserState(
        title = stringResource(R.string.loyalty_coupons_entry_point_active_title),
        subTitle = stringResource(R.string.coupons_teaser_subtitle),
        backgroundView = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(background, RectangleShape)
            ) {
                // The percent icon is centred and then shifted 40 pixels right by graphicsLayer,
                // which moves only the drawing and not its layout slot. It is tinted
                // semi-transparent white.
                Image(
                    painter = painterResource(id = R.drawable.ic_coupon_entry_point_percent),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .graphicsLayer(translationX = 40f),
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.kis_white_transparency_65))
                )
                // It is declared after the percent icon, so it draws on top of it, anchored to the
                // bottom-end corner.
                Image(
                    painter = painterResource(id = R.drawable.coupons_teaser_active_view),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                )
            }
        },
        isLoyalty = true,
        // Count and footer are only shown when the badge is enabled and coupons are available
        badgeCount = couponTeaserState.takeIf { it.showBadgeInfo && it.stationaryCouponCount != 0 }
            ?.let { couponTeaserState.stationaryCouponCount.toString() } ?: "",
        badgeText = couponTeaserState.takeIf { it.showBadgeInfo && it.stationaryCouponCount != 0 }
            ?.let { stringResource(R.string.loyalty_coupons_entry_point_text_available) } ?: ""
    )
    // The trailing lambda calls onClick on each teaser click.
    CommonHomeTeaser(commonHomeTeaserState = uiState) { onClick.invoke() }
}
