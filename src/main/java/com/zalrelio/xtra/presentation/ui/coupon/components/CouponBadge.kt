package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors

/**
 * Coupon detail badge for displaying the discount.
 *
 * @param discountText The discount text to display (e.g., "-5€", "-20%")
 * @param isRed Controls the background color - false for blue (default), true for red
 * @param modifier Modifier to be applied to the badge
 */
@Composable
fun CouponBadge(
    discountText: String,
    isRed: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Only isRed picks the fill; any other styling difference between blue and red badges would
    // have to be added here.
    val backgroundColor = if (isRed) CouponColors.zalrelioRed else CouponColors.zalrelioBlue

    // Badge container with bottom-rounded corners and padding
    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    bottomStart = 4.dp,
                    bottomEnd = 4.dp,
                )
            )
            .background(backgroundColor)
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // Text colour is the primary background colour, so contrast depends on it staying light
        // against both zalrelioRed and zalrelioBlue.
        Text(
            text = discountText,
            color = CouponColors.backgroundPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The white preview background matches the primary background used inside, so badge edges are
 * judged against a light surface.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CouponBadgePreview() {
    Column(
        modifier = Modifier
            .background(CouponColors.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Blue badge (default, isRed = false) - Euro discount
        CouponBadge(discountText = "-5€")

        // Spacers separate the badges so that each bottom-rounded shape is visible on its own.
        Spacer(modifier = Modifier.height(16.dp))

        // Blue badge (default, isRed = false) - Percentage discount
        CouponBadge(discountText = "-20%")

        Spacer(modifier = Modifier.height(16.dp))

        // Red badge (isRed = true)
        CouponBadge(
            discountText = "-10€",
            isRed = true
        )
    }
}

/**
 * Coupon lock label for locked coupons.
 *
 * @param modifier Modifier to be applied to the label
 */
@Composable
fun CouponLockLabel(
    modifier: Modifier = Modifier,
) {
    // Badge container with bottom-rounded corners and padding
    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    bottomStart = 4.dp,
                    bottomEnd = 4.dp,
                )
            )
            .background(Color(0xFF163C6E))
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The content description reuses the link-suffix accessibility string rather than a
        // lock-specific one, so screen readers announce that string for this icon.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.lock),
            contentDescription = stringResource(R.string.accessibility_link_suffix),
            modifier = Modifier
                .width(16.dp)
                .height(16.dp)
                .testTag("coupon_lock_icon")
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CouponLockLabelPreview() {
    CouponLockLabel()
}

/**
 * Marketplace badge.
 *
 * @param modifier Modifier to be applied to the badge
 */
@Composable
fun MarketplaceBadge(
    modifier: Modifier = Modifier,
) {

    // With no start or end given, linearGradient runs from the top-left to the bottom-right corner
    // of the badge's bounds, so the colour blend stretches with the text width.
    val gradient = Brush.linearGradient(
        colors = listOf(
            CouponColors.textPrimary,
            CouponColors.textSecondary,
        )
    )

    // Badge container with end-rounded corners and padding
    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topEnd = 4.dp,
                    bottomEnd = 4.dp
                )
            )
            .background(gradient)
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // spacedBy puts 4dp only between icon and text, not at the outer edges, which keep the
        // Box's 8dp padding.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The testTag is what UI tests match on; renaming "marketplace_badge_icon" breaks
            // those lookups.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.marketplace_badge_vector),
                contentDescription = stringResource(R.string.accessibility_link_suffix),
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp)
                    .testTag("marketplace_badge_icon")
            )
            // The label comes from a string resource, so its width and the badge width vary by
            // locale.
            Text(
                text = stringResource(R.string.coupon_channel_marketplace_chip),
                color = CouponColors.backgroundPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun MarketplaceBadgePreview() {
    MarketplaceBadge()
}

/**
 * Super Coupon label.
 *
 * @param modifier Modifier to be applied to the label
 */
@Composable
fun SuperCouponLabel(
    modifier: Modifier = Modifier,
) {
    // Gradient background for super coupon
    val goldenGradient = Brush.linearGradient(
        colors = listOf(
            Color(0xFF0F0F28),
            CouponColors.zalrelioBlue
        )
    )

    // Badge container with top-left, bottom-right rounded corners
    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    bottomEnd = 8.dp
                )
            )
            .background(goldenGradient)
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label text is the store-channel chip string, not a separate super-coupon string, so
        // changing that resource changes both uses.
        Text(
            text = stringResource(R.string.coupon_channel_store_chip),
            color = CouponColors.backgroundPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun SuperCouponLabelPreview() {
    SuperCouponLabel()
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun AllBadgesPreview() {
    // Top alignment makes height differences easy to compare: CouponBadge uses 16sp text while the
    // other two use 12sp.
    Row(
        modifier = Modifier
            .background(CouponColors.backgroundPrimary)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The red CouponBadge variant and CouponLockLabel are left out here and appear only in
        // their own previews.
        CouponBadge(discountText = "-5€")
        Spacer(modifier = Modifier.width(16.dp))
        MarketplaceBadge()
        Spacer(modifier = Modifier.width(16.dp))
        SuperCouponLabel()
    }
}
