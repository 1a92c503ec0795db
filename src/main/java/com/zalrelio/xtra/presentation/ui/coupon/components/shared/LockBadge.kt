/*
 * Draws a colored box with a white lock icon centered in it. The large flag picks the box and icon
 * sizes, and LockBadgeType decides whether the top corners are rounded. All dimensions come from
 * LockBadgeValues as integers converted to dp. Three previews show the two types and a custom
 * color.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.xtra.R

@Composable
fun LockBadge(
    large: Boolean, // selects the big badge and icon sizes
    modifier: Modifier = Modifier,
    type: LockBadgeType = LockBadgeType.Coupon,
    @ColorRes colorRes: Int = R.color.xtra_blue_900,
) {
    // Coupon badges get square top corners, Detailed badges get 4 dp rounding on top, and the
    // bottom corners are 4 dp in both cases.
    val cornerRadius = if (type == LockBadgeType.Coupon) 0.dp else LockBadgeValues.ROUNDED_CORNER_VALUE.dp
    // Example: large=false gives a 38 x 35 dp box with a 22 dp icon, and large=true gives a 48 x
    // 44 dp box with a 28 dp icon.
    val badgeWidth = if (!large) LockBadgeValues.SMALL_BADGE_WIDTH.dp else LockBadgeValues.BIG_BADGE_WIDTH.dp
    val badgeHeight = if (large) LockBadgeValues.BIG_BADGE_HEIGHT.dp else LockBadgeValues.SMALL_BADGE_HEIGHT.dp
    val iconSize = if (large) LockBadgeValues.BIG_ICON_SIZE.dp else LockBadgeValues.SMALL_ICON_SIZE.dp

    // The caller's modifier comes first in the chain, with the fixed size and the rounded
    // background applied after it.
    Box(
        modifier =
            modifier
                .size(width = badgeWidth, height = badgeHeight)
                .background(
                    color = colorResource(colorRes),
                    shape = RoundedCornerShape(
                        topStart = cornerRadius,
                        topEnd = cornerRadius,
                        bottomEnd = 4.dp,
                        bottomStart = 4.dp,
                    ),
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The tint stays white whatever colorRes is, so the background color needs to contrast
        // with white.
        Icon(
            painter = painterResource(R.drawable.lock),
            contentDescription = "Coupon locked - insufficient points",
            modifier = Modifier.size(iconSize),
            tint = Color.White,
        )
    }
}

@Composable
@Preview(name = "Lock Badge - Coupon Type")
private fun LockBadgeCouponPreview() {
    LockBadge(
        large = true,
        type = LockBadgeType.Coupon,
    )
}

@Composable
@Preview(name = "Lock Badge - Detailed Type")
private fun LockBadgeDetailedPreview() {
    LockBadge(
        large = true,
        type = LockBadgeType.Detailed,
    )
}

@Composable
@Preview(name = "Lock Badge with Custom Color")
private fun LockBadgeCustomColorPreview() {
    // Takes the color resource from the com.zalrelio.ui module's R instead of this module's R.
    LockBadge(
        large = true,
        colorRes = com.zalrelio.ui.R.color.kis_red,
    )
}
