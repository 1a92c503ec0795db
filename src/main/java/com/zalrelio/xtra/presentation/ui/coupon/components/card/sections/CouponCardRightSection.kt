package com.zalrelio.xtra.presentation.ui.coupon.components.card.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.button.CouponButton
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCardColors
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalPurchasesProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalRevenueProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadge
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.LockBadge

/**
 * Right section of the coupon card containing content and action button.
 *
 * It handles text alignment, typography, and badge sizing.
 *
 * Semantic structure:
 * - Discount and Lock badges in a row (top)
 * - Coupon title (semantics order 2)
 * - Optional condition break info (semantics order 3)
 * - Conditional content:
 *   - If progress is shown and the coupon has a minimum purchases/revenue condition: Progress bar
 *   - Otherwise: Action button (semantics order 7)
 *
 * @param state Card state containing coupon data, conditions, and button state
 * @param colors Colors providing the content alpha for the preview state
 * @param onButtonClick Callback triggered when button is pressed
 * @param showProgress Whether to display progress bars
 * @param modifier Optional modifier for the section container
 */
@Composable
fun CouponCardRightSection(
    state: CouponCardState,
    colors: CouponCardColors,
    onButtonClick: () -> Unit,
    showProgress: Boolean,
    modifier: Modifier = Modifier
) {
    // Scale parameter for badges based on text length
    val discountBadgeConfig = state.discountBadgeConfig
    // && binds tighter than ||, so this reads null || (visible && short). For example, "-20%" has
    // 4 characters after trimming and gives the large scale, while "-125%" has 5 and gives the
    // small one. A config that exists but is hidden always gives the small scale.
    val isBadgeLargeScale = discountBadgeConfig == null ||
        discountBadgeConfig.isVisible && discountBadgeConfig.text.trim().length <= 4
    // Right section container
    Column(
        modifier = modifier
            .zIndex(0f)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Badges row: Discount Badge + Lock Badge in HORIZONTAL layout (aligned to top)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Discount badge
            state.discountBadgeConfig?.let { badge ->
                if (badge.isVisible && badge.text.isNotEmpty()) {
                    // The visibility check uses untrimmed text, so whitespace-only text still
                    // draws a badge and counts as length 0 above.
                    DiscountBadge(
                        text = badge.text,
                        modifier = Modifier
                            .testTag("coupon_discount_badge")
                            .semantics(mergeDescendants = false) {
                                // Lower traversalIndex values are read first, so TalkBack goes:
                                // discount badge, lock badge, title, condition info, button.
                                traversalIndex = 1f
                            },
                        colorRes = badge.colorResourceId
                    )
                }
            }
            // Lock badge
            if (state.shouldShowLockBadge) {
                // This gap is added whenever the lock badge shows, even when no discount badge
                // comes before it.
                Spacer(modifier = Modifier.width(6.dp))
                // The scale comes from the discount badge's trimmed text length, so the lock
                // badge's size depends on that text.
                LockBadge(
                    large = isBadgeLargeScale,
                    modifier = Modifier
                        .testTag("coupon_lock_badge")
                        .semantics(mergeDescendants = false) {
                            // The fractional index puts the lock badge between the discount badge
                            // (1) and the title (2) without renumbering the other elements.
                            traversalIndex = 1.5f
                        }
                )
            }
        }
        // Coupon title - semantics order 2
        Text(
            text = state.name,
            style = androidx.compose.ui.text.TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontFamily = com.zalrelio.ui.composeutils.zalrelioFontFamily,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 17.sp
            ),
            maxLines = when {
                // With condition break info and preview active - limit to 4 lines max
                state.conditionBreakInfo.isNotEmpty() && state.isPreviewActive() -> 4
                // Without condition break info but with preview active - allow more lines
                state.conditionBreakInfo.isEmpty() && state.isPreviewActive() -> 5
                // With condition break info but no preview - default
                state.conditionBreakInfo.isNotEmpty() -> 3
                // Without condition break info and no preview - default
                else -> 4
            },
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .testTag("coupon_title")
                .alpha(colors.contentAlpha(state.isPreviewActive()))
                .padding(top = 8.dp)
                .semantics(mergeDescendants = false) {
                    traversalIndex = 2f
                }
        )
        // Optional condition break info - semantics order 3 (before button in priority)
        if (state.conditionBreakInfo.isNotEmpty()) {
            // When this text is present, the title above gives up one line (3 instead of 4, or 4
            // instead of 5 in preview). Preview adds one line to both texts.
            Text(
                text = state.conditionBreakInfo,
                style = androidx.compose.ui.text.TextStyle(
                    color = androidx.compose.ui.res.colorResource(R.color.kis_secondary_dark_grey),
                    fontFamily = com.zalrelio.ui.composeutils.zalrelioFontFamily,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 15.sp
                ),
                maxLines = if (state.isPreviewActive()) 3 else 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .testTag("coupon_condition_break_info")
                    .alpha(colors.contentAlpha(state.isPreviewActive()))
                    .padding(top = 4.dp)
                    .semantics(mergeDescendants = false) {
                        // Read after the title and before whatever sits at the bottom.
                        traversalIndex = 3f
                    }
            )
        }
//    _____________________________________________________
//    |             Vertical Spacer                       |
//    | To Justify the bottom progress bar / action button|
//    |___________________________________________________|
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // Conditional content: Progress bar OR Button
        // Priority: visits condition > revenue condition > action button
        when {
            // Visits progress bar
            showProgress && state.hasMinimumPurchasesCondition -> {
                // This branch is checked first, so a coupon with both a purchases and a revenue
                // condition shows only the purchases bar. The bars get no contentAlpha and no
                // traversalIndex, unlike the texts and button.
                MinimalPurchasesProgress(
                    total = state.coupon.conditionMinimumVisits,
                    purchased = state.coupon.conditionOpenVisits?.let { open -> state.coupon.conditionMinimumVisits?.minus(open) },
                    modifier = Modifier.testTag("purchases_progress"),
                )
            }

            // Revenue progress bar
            showProgress && state.hasMinimumRevenueCondition -> {
                // Reached only when showProgress is true and the coupon has no minimum purchases
                // condition.
                MinimalRevenueProgress(
                    targetRevenue = state.coupon.conditionMinimumRevenue,
                    actualRevenue = state.coupon.conditionOpenRevenue?.let { open -> state.coupon.conditionMinimumRevenue?.minus(open) },
                    currencyRevenue = state.coupon.currency,
                    modifier = Modifier.testTag("coupon_revenue_progress_view"),
                )
            }

            // Action button - semantics order 7 (lowest priority, at bottom for TalkBack)
            else -> {
                // Also shown for coupons that have a condition when showProgress is false. The
                // weighted Spacer above pushes it to the bottom.
                CouponButton(
                    buttonState = state.buttonState,
                    onClick = onButtonClick,
                    modifier = Modifier
                        .testTag("coupon_button")
                        .alpha(colors.contentAlpha(state.isPreviewActive()))
                        .padding(bottom = 12.dp)
                        .semantics(mergeDescendants = false) {
                            // The gap up to 7 keeps the button last in reading order after indices
                            // 1 to 3.
                            traversalIndex = 7f
                        }
                )
            }
        }
    }
}
