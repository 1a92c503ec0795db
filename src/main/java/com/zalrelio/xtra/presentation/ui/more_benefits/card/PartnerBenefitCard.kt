/*
 * Renders a clickable partner coupon card from a PartnerCouponCardState. The card stacks an image
 * header, with optional lock and points badges, above a row holding the discount badge, the coupon
 * title and the validity dates. Every section reads partnerCoupon.isLocked from the same state and
 * uses one shared colors object, so the background and each dimmed element follow that single
 * flag. The header overlays its badges on the image inside a Box, while the bottom row uses
 * ConstraintLayout so the title column takes whatever width the badge leaves.
 */
package com.zalrelio.xtra.presentation.ui.more_benefits.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.PartnerCouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponValidityDate
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadge
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeType
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.LockBadge
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.BenefitsPointBadge

/**
 * Partner Benefit Card Component
 *
 * Main card composable that displays partner coupon information.
 *
 * @param cardState The partner coupon card state containing coupon data and display configuration
 * @param modifier Modifier to be applied to the card container
 * @param onClick Callback when the card is clicked
 * @param colors Color configuration for different parts of the card
 */
@Composable
fun PartnerBenefitCard(
    cardState: PartnerCouponCardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    colors: PartnerBenefitCardColors = PartnerBenefitCardDefaults.colors(),
) {
    // Only the outer background uses this value; each section reads partnerCoupon.isLocked again
    // from cardState instead of receiving it.
    val isLocked = cardState.partnerCoupon.isLocked
    // clickable comes before background in the modifier chain, so the click target wraps the
    // painted area, and the whole card, both sections included, responds to one onClick.
    Box(
        modifier =
            modifier
                .clickable { onClick() }
                .background(colors.backgroundColor(isLocked)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The two sections sit directly on top of each other with no spacing, so any gap must come
        // from the sections' own padding.
        Column {
            PartnerCouponTopSection(cardState = cardState, colors = colors)
            PartnerCouponBottomSection(cardState = cardState, colors = colors)
        }
    }
}

/**
 * Top part of the card: partner image with the lock badge and the points badge on top of it.
 */
@Composable
private fun PartnerCouponTopSection(
    cardState: PartnerCouponCardState,
    colors: PartnerBenefitCardColors,
) {
    // The same contentAlpha value dims the image and is also passed to the points badge, so a
    // locked coupon fades both by the same amount.
    val isLocked = cardState.partnerCoupon.isLocked
    // The white background sits behind the image, so transparent or letterboxed parts of the
    // picture show white rather than the card's locked or unlocked background colour.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The image is drawn first, so the badge Row declared after it in the Box is painted over
        // it. The alpha is applied to the image only, which leaves the lock badge at full opacity.
        PartnerCouponImage(
            imageUrl = cardState.partnerCoupon.overviewImage,
            modifier = Modifier.alpha(colors.contentAlpha(isLocked)),
        )

        // The Row has no fixed height, so it only covers the top strip of the image, as tall as
        // its tallest badge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Visibility follows shouldShowLockBadge rather than isLocked, and the badge is always
            // given true as its first argument.
            if (cardState.shouldShowLockBadge) {
                LockBadge(
                    true,
                    Modifier
                        .padding(start = PartnerBenefitCardDefaults.lockedBadgeHorizontalPadding)
                        .testTag("coupon_lock_badge"),
                )
            }

            // The weighted spacer takes all the free width, so the points badge stays pinned to
            // the right edge even when the lock badge is hidden.
            Spacer(modifier = Modifier.weight(1f))

            // The arguments are positional, so their order must match BenefitsPointBadge's
            // parameters: modifier, required points, badge state, then alpha.
            if (cardState.shouldShowCoinsBadge) {
                BenefitsPointBadge(
                    Modifier
                        .padding(PartnerBenefitCardDefaults.pointsBadgeTopPadding)
                        .testTag("coupon_points_badge"),
                    cardState.partnerCoupon.requiredPoints,
                    cardState.badgeState,
                    colors.contentAlpha(isLocked),
                )
            }
        }
    }
}

/**
 * Partner image, falling back to a handshake drawable while loading, on error or without a URL.
 */
@Composable
private fun PartnerCouponImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    // A fixed header height keeps every card the same size whatever the image's aspect ratio. With
    // FillWidth scaling, a tall image is cropped vertically and a wide one leaves empty bands.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(PartnerBenefitCardDefaults.imageHeight),
        contentAlignment = Alignment.Center,
    ) {
        // The same handshake drawable serves as placeholder, error and fallback, so a loading
        // image, a failed one and a null URL all look identical.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .testTag("partner_coupon_image")
                    .fillMaxWidth()
                    .fillMaxHeight(),
            contentScale = ContentScale.FillWidth,
            error = painterResource(R.drawable.fallback_handshake),
            placeholder = painterResource(R.drawable.fallback_handshake),
            fallback = painterResource(R.drawable.fallback_handshake),
        )
    }
}

/**
 * Bottom part of the card: discount badge on the left, coupon name and validity next to it.
 */
@Composable
private fun PartnerCouponBottomSection(
    cardState: PartnerCouponCardState,
    colors: PartnerBenefitCardColors,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (discountBadge, couponName) = createRefs()

        // Discount Badge (Left)
        DiscountBadge(
            cardState.discountBadgeConfig.text,
            Modifier
                .constrainAs(discountBadge) {
                    // Linking the badge to both the top and the bottom with equal margins centres
                    // it vertically. It also makes the row at least as tall as the badge plus
                    // twice discountBadgeVerticalPadding.
                    start.linkTo(parent.start, margin = PartnerBenefitCardDefaults.discountBadgeStartPadding)
                    top.linkTo(parent.top, margin = PartnerBenefitCardDefaults.discountBadgeVerticalPadding)
                    bottom.linkTo(parent.bottom, margin = PartnerBenefitCardDefaults.discountBadgeVerticalPadding)
                }
                .semantics { traversalIndex = 1f },
            DiscountBadgeType.Detailed,
        )

        // Coupon Name (Center)
        Column(
            modifier =
                Modifier
                    .constrainAs(couponName) {
                        // The start and end links plus fillToConstraints give the column exactly
                        // the gap between the badge's end and the parent's end, minus the padding
                        // on each side. Long titles therefore wrap and ellipsize instead of
                        // pushing past the card.
                        start.linkTo(discountBadge.end, margin = PartnerBenefitCardDefaults.couponNameHorizontalPadding)
                        end.linkTo(parent.end, margin = PartnerBenefitCardDefaults.couponNameHorizontalPadding)
                        // Linking to both the top and the bottom of the parent centres the column
                        // against the badge when the badge is the taller of the two.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is cut to two lines with an ellipsis. Its colour is fixed, so a locked
            // coupon is signalled only through the alpha below.
            Text(
                text = cardState.partnerCoupon.title,
                style =
                    TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Medium,
                        fontSize = PartnerBenefitCardDefaults.fontSize,
                        textAlign = TextAlign.Left,
                        lineHeight = PartnerBenefitCardDefaults.lineHeight,
                    ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.alpha(alpha = colors.contentAlpha(cardState.partnerCoupon.isLocked)),
            )

            // This fixed 4.dp gap between the title and the validity line is not taken from
            // PartnerBenefitCardDefaults.
            Spacer(modifier = Modifier.height(4.dp))

            // traversalIndex 5f on the dates against 1f on the discount badge makes accessibility
            // services read the badge before the dates. The title has no index set, so it keeps
            // the default of 0 and is read first.
            CouponValidityDate(
                cardState.startDate,
                cardState.endDate,
                Modifier
                    .testTag("partner_coupon_validity")
                    .semantics { traversalIndex = 5f },
            )
        }
    }
}

/**
 * Preview for the Partner Benefit Card
 */
@Preview(showBackground = true)
@Composable
fun PartnerBenefitCardPreview() {
    // The two chained paddings add up, giving the preview card 116.dp at the top and 16.dp on the
    // other sides, so it sits clear of the preview edge.
    PartnerBenefitCard(
        cardState =
            PartnerCouponCardState(
                partnerCoupon =
                    XtraPartnerCoupon(
                        id = "partner_coupon_1",
                        title = "10% off at Partner A",
                        requiredPoints = 50,
                        currency = "EUR",
                    ),
                discountBadgeConfig =
                    DiscountBadgeConfig(
                        text = "10%",
                        backgroundColorRes = com.zalrelio.xtra.R.color.blue_darker,
                        isDiscountCoupon = true,
                    ),
                shouldShowLockBadge = true,
                shouldShowCoinsBadge = true,
                startDate = "01.01.2025",
                endDate = "31.12.2025",
            ),
        modifier = Modifier.padding(top = 100.dp).padding(16.dp),
    )
}
