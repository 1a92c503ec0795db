/*
 * Composable building blocks for a two-column coupon card. The left column shows the product
 * image, an optional channel chip and the validity dates. The right column shows discount badges,
 * the title, optional condition text and one bottom element: a progress view or a button. The
 * caller computes the preview-dependent colors and alpha once, with calculateCouponColors and
 * calculateAlphaBasedOnPreviewState, and passes them into both columns so preview cards render
 * faded. couponCardBaseModifier supplies the shared card shell, and the traversalIndex values
 * spread over both columns set the order in which screen readers visit the parts.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.redesign.couponview.CouponValidityDateView
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeType
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeView
import com.zalrelio.crm.ui.coupon.redesign.couponview.MinimumPurchasesProgressView
import com.zalrelio.crm.ui.coupon.redesign.couponview.MinimumRevenueProgressView
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Renders the left column at a fixed 150dp width. A null coupon is tolerated: the image shows the
 * fallback drawable, no chip is drawn, and the validity view receives null dates. color fills the
 * surface behind the Fit-scaled image, so any letterboxed area shows it.
 * alphaBasedOnIsPreviewActive fades only the image, not the chip or the dates.
 */
@Composable
fun CouponLeftSide(
    modifier: Modifier = Modifier,
    coupon: Coupon?,
    isPreview: Boolean = false,
    color: Color,
    alphaBasedOnIsPreviewActive: Float,
    showChannelChip: Boolean
) {
    // zIndex 1 here and 0 on the right column make this column draw above the right one wherever
    // the two overlap.
    Column(
        modifier = modifier
            .width(150.dp)
            .zIndex(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 146dp square plus 4dp of bottom padding stays inside the 150dp column. Only the
        // top-start and bottom-end corners are rounded, at 8dp and 4dp.
        Surface(
            modifier = modifier
                .padding(bottom = 4.dp)
                .size(146.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 0.dp,
                        bottomEnd = 4.dp,
                        bottomStart = 0.dp
                    )
                ),
            color = color
        ) {
            // The same drawable serves three roles: placeholder while loading, fallback when
            // productImage is null, and error image when loading fails. The slot therefore never
            // renders empty.
            val fallback = R.drawable.fallback
            AsyncImage(
                modifier = modifier
                    .testTag("coupon_image")
                    .fillMaxSize()
                    .alpha(alphaBasedOnIsPreviewActive),
                model = coupon?.productImage,
                contentDescription = null,
                placeholder = painterResource(id = fallback),
                fallback = painterResource(id = fallback),
                error = painterResource(id = fallback),
                contentScale = ContentScale.Fit
            )
        }

        // Marketplace coupons always get a chip. Stationary coupons get one only when
        // showChannelChip is true. Any other target type, or a null coupon, gets none.
        when (coupon?.targetType) {
            Coupon.TargetType.MARKETPLACE -> {
                MarketplaceCouponChannelChipView(
                    modifier = modifier
                        .padding(top = 6.dp)
                        .testTag("coupon_channel_chip")
                        .semantics(mergeDescendants = false) { traversalIndex = 4f }
                )
            }

            Coupon.TargetType.STATIONARY -> {
                if (showChannelChip) {
                    StoreCouponChannelChipView(
                        modifier = modifier
                            .padding(top = 6.dp)
                            .testTag("coupon_channel_chip")
                            .semantics(mergeDescendants = false) { traversalIndex = 4f }
                    )
                }
            }

            else -> {}
        }

        // Preview cards drop the validity dates but keep the same 12dp gap at the bottom of the
        // column.
        if (!isPreview) {
            CouponValidityDateView(
                modifier = modifier
                    .testTag("coupon_validity")
                    .padding(start = 11.dp, top = 4.dp, bottom = 12.dp)
                    .semantics(mergeDescendants = false) { traversalIndex = 5f },
                validFrom = coupon?.startDate,
                validTo = coupon?.endDate
            )
        } else {
            Spacer(modifier = Modifier.padding(bottom = 12.dp))
        }
    }
}

/**
 * Fills the width left beside the left column. An empty formatted currency string hides its badge,
 * so passing "" is how a caller suppresses one. alpha fades the title, the condition text and the
 * button, but not the badges or the progress views.
 */
@Composable
fun CouponRightSide(
    modifier: Modifier = Modifier,
    coupon: Coupon?,
    formattedPrimaryCurrency: String,
    formattedSecondaryCurrency: String,
    isPreview: Boolean,
    alpha: Float,
    onClick: () -> Unit = {},
    buttonText: String? = null,
    showPurchasesProgress: Boolean,
    showRevenueProgress: Boolean
) {
    Column(
        modifier = modifier
            .zIndex(0f)
            .padding(start = 8.dp, end = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (formattedPrimaryCurrency.isNotEmpty()) {
            DiscountBadgeView(
                modifier = Modifier
                    .testTag("coupon_discount_badge")
                    .semantics(mergeDescendants = false) { traversalIndex = 0f },
                text = formattedPrimaryCurrency,
                discountBadgeType = DiscountBadgeType.Coupon
            )
        }

        // The 2dp gap is added only together with the second badge, so a card with a single badge
        // has no stray space.
        if (formattedSecondaryCurrency.isNotEmpty()) {
            Spacer(modifier = Modifier.height(2.dp))
            DiscountBadgeView(
                modifier = Modifier
                    .testTag("coupon_second_discount_badge")
                    .semantics(mergeDescendants = false) { traversalIndex = 1f },
                text = formattedSecondaryCurrency,
                discountBadgeType = DiscountBadgeType.Detailed
            )
        }

        Text(
            modifier = Modifier
                .testTag("coupon_title")
                .alpha(alpha)
                .padding(top = 7.dp)
                .semantics(mergeDescendants = false) { traversalIndex = 2f },
            text = coupon?.name ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = if (coupon?.conditionBreakInfo.isNullOrEmpty() && isPreview) {
                5
            } else if (coupon?.conditionBreakInfo.isNullOrEmpty()) {
                4
            } else {
                if (isPreview) {
                    4
                } else {
                    3
                }
            },
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 17.sp
            )
        )

        // Shown only when conditionBreakInfo is non-null and non-empty, which is the same test the
        // title uses to pick its line budget.
        if (coupon?.conditionBreakInfo.isNullOrEmpty().not()) {
            Text(
                modifier = Modifier
                    .testTag("coupon_condition_break_info")
                    .alpha(alpha)
                    .padding(top = 4.dp)
                    .semantics(mergeDescendants = false) { traversalIndex = 3f },
                text = coupon?.conditionBreakInfo ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isPreview) 3 else 2,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 15.sp
                )
            )
        }

        // The weighted spacer takes up any leftover height, pushing the progress view or button to
        // the bottom of the column when the column is taller than its content.
        Spacer(modifier = Modifier.weight(1f))

        // The branches are checked in order, so purchases progress wins when both flags are true.
        // The button appears only when neither progress view is requested. All three share
        // traversalIndex 7 because only one of them is ever present.
        when {
            showPurchasesProgress -> {
                MinimumPurchasesProgressView(
                    modifier = Modifier
                        .testTag("purchases_progress")
                        .padding(bottom = 12.dp)
                        .semantics(mergeDescendants = false) { traversalIndex = 7f },
                    total = coupon?.conditionMinimumVisits,
                    purchasesLeft = coupon?.conditionOpenVisits
                )
            }

            showRevenueProgress -> {
                MinimumRevenueProgressView(
                    modifier = Modifier
                        .testTag("coupon_revenue_progress_view")
                        .padding(bottom = 12.dp)
                        .semantics(mergeDescendants = false) { traversalIndex = 7f },
                    minimumRevenue = coupon?.conditionMinimumRevenue,
                    currentRevenue = coupon?.conditionOpenRevenue,
                    currency = coupon?.currency
                )
            }

            else -> {
                // A null buttonText becomes an empty label. The coupon is passed through so the
                // button view can configure itself from it.
                CouponButtonConfigView(
                    modifier = Modifier
                        .testTag("coupon_button")
                        .alpha(alpha)
                        .padding(bottom = 12.dp)
                        .semantics(mergeDescendants = false) { traversalIndex = 7f },
                    text = buttonText ?: "",
                    onClick = onClick,
                    coupon = coupon
                )
            }
        }
    }
}

/**
 * Returns the pair (scrim, surface) in that order, and callers must destructure it the same way.
 * In preview, both colors derive from light grey, at 0.5 alpha for the scrim and 0.05 for the
 * surface. Otherwise both are plain white.
 */
@Composable
fun calculateCouponColors(isPreview: Boolean): Pair<Color, Color> {
    val colorScrim = if (isPreview)
        colorResource(id = R.color.kis_lighter_grey).copy(0.5f)
    else
        colorResource(id = R.color.kis_white)

    val colorSurface = if (isPreview)
        colorResource(id = R.color.kis_lighter_grey).copy(0.05f)
    else
        colorResource(id = R.color.kis_white)

    return Pair(colorScrim, colorSurface)
}

/**
 * Maps preview state to Material's disabled content alpha, or to the high content alpha otherwise.
 * The result feeds the alpha parameters of both card sides.
 */
@Composable
fun calculateAlphaBasedOnPreviewState(isPreview: Boolean): Float {
    return if (isPreview)
        ContentAlpha.disabled
    else
        ContentAlpha.high
}

/**
 * Builds the shared card shell: wrap-content height, test tag exposure, an 8dp shadow tinted with
 * the black resource, and a white background. The shadow and the background use the same 8dp
 * rounded shape so their outlines match. The shadow comes before the background in the chain so it
 * is drawn outside the filled shape.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun Modifier.couponCardBaseModifier(
    testTag: String = "coupon_layout"
): Modifier {
    // Get the shadow color
    val shadowColor = colorResource(id = com.zalrelio.ui.R.color.black)

    // Return the modified modifier
    return this
        .wrapContentHeight()
        .semantics(mergeDescendants = false) {
            // Setting this on the card's root exposes every testTag inside it, such as
            // coupon_image or coupon_button, as a resource id that UI Automator can find.
            testTagsAsResourceId = true
        }
        .testTag(testTag)
        .shadow(
            elevation = 8.dp,
            shape = RoundedCornerShape(8.dp),
            ambientColor = shadowColor,
            spotColor = shadowColor
        )
        .background(
            color = Color.White,
            shape = RoundedCornerShape(8.dp)
        )
}
