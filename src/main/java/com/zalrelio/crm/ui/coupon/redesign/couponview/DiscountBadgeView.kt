/*
 * Renders a discount label as white extra-bold text on a dark blue badge, choosing text size and
 * vertical padding from the trimmed text length and top-corner rounding from the badge type. The
 * caller's modifier places the outer Box, while the badge background and padding sit on the Text
 * inside it. The previews cover both badge types with short and long text.
 */
package com.zalrelio.crm.ui.coupon.redesign.couponview

import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeType.Companion.isCouponBadge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun DiscountBadgeView(text: String, discountBadgeType: DiscountBadgeType, modifier: Modifier = Modifier) {
    // Only the coupon check decides the shape, so every non-coupon type gets 4dp top corners.
    val isCouponBadge = discountBadgeType.isCouponBadge()
    val isNarrowLineAligned = !isCouponBadge
    val sidePadding = 12.dp
    // Short texts (up to 4 characters) are shown large
    val narrowText = text.trim().length <= 4
    val textSize = if (narrowText) 32.sp else 16.sp
    // Coupon badges have square top corners
    val cornerRadius = if (isNarrowLineAligned) 4.dp else 0.dp
    // Background comes before padding, so the colour also fills the padded area. Start padding
    // works out to 5dp and end to 4dp; "-50%" (4 characters) gets 3dp top and 2dp bottom, while
    // "30 for 2000¥" (12) gets 8dp and 7dp.
    val badgeType = Modifier.background(colorResource(R.color.blue_darker), RoundedCornerShape(cornerRadius, cornerRadius, 4.dp, 4.dp))
            .padding(start = sidePadding - 7.dp, top = if (narrowText) 3.dp else 8.dp, end = sidePadding - 8.dp, bottom = if (narrowText) 2.dp else 7.dp)
    Box(modifier = modifier) {
        Text(
            text = text.trim(),
            modifier = badgeType,
            style = TextStyle(
                color = Color.White,
                fontSize = textSize,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = zalrelioFontFamily,
            )
        )
    }
}

@Composable
@Preview
private fun StandardCouponDiscountBadge() {
    DiscountBadgeView(text = "30 for 2000¥", discountBadgeType = DiscountBadgeType.Coupon)
}

@Composable
@Preview
private fun StandardDetailedDiscountBadge() {
    DiscountBadgeView(text = "1 für 59,99€", discountBadgeType = DiscountBadgeType.Detailed)
}

@Composable
@Preview
private fun BigCouponDiscountBadge() {
    DiscountBadgeView(text = "-50%", discountBadgeType = DiscountBadgeType.Coupon)
}

@Composable
@Preview
private fun BigDetailedDiscountBadge() {
    // The trailing space is trimmed, so this text counts as 4 characters and draws at 32sp.
    DiscountBadgeView(text = "-10% ", discountBadgeType = DiscountBadgeType.Detailed)
}
