/*
 * Draws the two halves of a coupon card from one XtraCouponUiState: a fixed-width left column with
 * the image, optional badges and a validity strip, and a right column with the discount badge, an
 * optional lock label, the text block and an action button at the bottom. The caller lays both
 * side by side, as the first preview does with a Row, and passes the background colour and alpha.
 * Only the right side reports a tap, by sending the coupon id upward. The traversalIndex values
 * set the accessibility reading order across both halves: badge 1, title 3, description and
 * minimum amount 4, validity 5. The preview functions render sample states.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors
import com.zalrelio.xtra.presentation.ui.coupon.helper.ValidityType
import com.zalrelio.xtra.presentation.ui.coupon.model.XtraCouponUiState

// Constants
private val CORNER_RADIUS_DP = 8.dp
/**
 * Width of the left column. The left-side previews reuse it for their wrapper box, so the
 * wrapper's clip matches the column exactly.
 */
private val IMAGE_WIDTH_DP = 120.dp
/**
 * Full opacity, used only by the left-side previews as the alpha argument.
 */
private const val ACTIVE_ALPHA = 1f


/**
 * The column takes the caller's full height. The image box has weight 1f, so it gets whatever
 * height the validity strip leaves over. When isAvailableSoon is true the strip is skipped and the
 * image box fills the whole height. Each box puts background before alpha in its modifier chain,
 * so the background stays opaque and only the image, badges and label are faded by alpha.
 */
@Composable
fun CouponLeftSide(
    modifier: Modifier = Modifier,
    couponState: XtraCouponUiState,
    backgroundColor: Color,
    alpha: Float
) {
    Column(
        modifier = modifier
            .width(IMAGE_WIDTH_DP)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Left side - Image
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(backgroundColor)
                .alpha(alpha)
                .testTag("coupon_left_side"),
            contentAlignment = Alignment.TopStart
        ) {
            // With a null imageUrl the box shows only its background colour. Both badges sit
            // inside this branch, so they stay hidden even when isSuperCoupon or
            // isMarketplaceCoupon is set.
            if (couponState.imageUrl != null) {
                // The painter loads the URL asynchronously through a Coil request built with the
                // current context. Crop fills the whole box without distortion and cuts off any
                // overflow. Only the start corners are rounded, so the image's end edge meets the
                // right side flush.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(couponState.imageUrl)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(
                            RoundedCornerShape(
                                topStart = CORNER_RADIUS_DP,
                                topEnd = 0.dp,
                                bottomEnd = 0.dp,
                                bottomStart = CORNER_RADIUS_DP
                            )
                        ),
                    contentScale = ContentScale.Crop
                )

                // Show badge for Super Coupon
                if (couponState.isSuperCoupon) {
                    // Anchored at the top-start corner, while the marketplace badge uses
                    // bottom-start. The two can therefore appear together in opposite corners of
                    // the image.
                    SuperCouponLabel(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .testTag("super_coupon_label")
                    )
                }

                // Show badge for Marketplace Coupon
                if (couponState.isMarketplaceCoupon) {
                    MarketplaceBadge(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .testTag("marketplace_badge")
                    )
                }
            }
        }

        // Validity area within the left card - hide when available soon
        if (!couponState.isAvailableSoon) {
            // Padding comes after background in the chain, so the strip colour also covers the
            // padded area and spans the full column width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .alpha(alpha),
                contentAlignment = Alignment.Center
            ) {
                // traversalIndex 5 is the highest value in this file, so screen readers announce
                // validity after all of the right side's content.
                ValidityLabel(
                    text = couponState.validityText,
                    type = couponState.validityType,
                    modifier = Modifier
                        .semantics { traversalIndex = 5f }
                        .wrapContentWidth()
                        .testTag("validity_label_left_side")
                )
            }
        }
    }
}

/**
 * fillMaxHeight gives the column the caller's height. The weighted Spacer below takes all height
 * left after the top group, which pins the button to the bottom. Alpha is applied to the whole
 * column, button included. It only changes drawing, so whether the button responds depends on
 * isActivateButtonEnabled, not on alpha.
 */
@Composable
fun CouponRightSide(
    modifier: Modifier = Modifier,
    couponState: XtraCouponUiState,
    alpha: Float,
    onActivateClick: (String) -> Unit
) {
    // Padding comes before alpha, so all content sits 16dp from every edge, and the faded area
    // covers only the content.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(16.dp)
            .alpha(alpha)
            .testTag("coupon_right_side"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // TOP CONTENT - Display from top to bottom with Column and spacing
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row containing badge and lock icon
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp), // Small spacing between items
                verticalAlignment = Alignment.Top
            ) {
                // Badge with discount amount - highest priority (top)
                CouponBadge(
                    discountText = couponState.discountText,
                    isSuperCoupon = couponState.isSuperCoupon,
                    modifier = Modifier
                        .semantics { traversalIndex = 1f }
                        .testTag("coupon_badge")
                )
                
                // Lock label
                if (couponState.isLockedDueToPoints) {
                    // Shown to the right of the discount badge, 4dp apart, only when the state
                    // flags the coupon as locked. This function does not compare points itself.
                    CouponLockLabel()
                }
            }

            // Small spacing between row and title
            Spacer(modifier = Modifier.height(8.dp))

            // Title - middle priority (center)
            Text(
                text = couponState.title,
                color = CouponColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                modifier = Modifier
                    .semantics { traversalIndex = 3f }
                    .testTag("coupon_title")
            )

            // Description - lower priority (bottom)
            couponState.description?.let { description ->
                // Small spacing between title and description
                Spacer(modifier = Modifier.height(4.dp))
                // The Spacer sits inside the let block, so a null description leaves no 4dp gap
                // between the title and the next item.
                Text(
                    text = description,
                    color = CouponColors.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .semantics { traversalIndex = 4f }
                        .testTag("coupon_description")
                )
            }

            // Minimum purchase amount - lowest priority (bottom)
            couponState.minimumPurchaseAmount?.let { minimumAmount ->
                // Small spacing between description and minimum amount
                Spacer(modifier = Modifier.height(4.dp))
                // The string resource gets an empty string as its first format argument and the
                // amount as its second. This line has no maxLines, so it can wrap freely. It
                // shares traversalIndex 4 with the description.
                Text(
                    text = stringResource(R.string.coupon_valid, "", minimumAmount),
                    color = CouponColors.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .semantics { traversalIndex = 4f }
                        .testTag("minimum_purchase_amount")
                )
            }
        }

        // Spacer to push activation button to bottom
        Spacer(modifier = Modifier.weight(1f))

        // BOTTOM CONTENT - Activation button at bottom
        if (couponState.isAvailableSoon) {
            // Chosen by the same isAvailableSoon flag that hides the left side's validity strip.
            // This branch gets no callback, so onActivateClick is never called for an upcoming
            // coupon.
            ComingSoonButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("coming_soon_button")
            )
        } else {
            // The lambda captures couponState.id at composition, so a tap passes the id of the
            // state currently shown to the caller.
            ActivationButton(
                onClick = { onActivateClick(couponState.id) },
                pointsRequired = couponState.pointsRequired,
                isEnabled = couponState.isActivateButtonEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("activation_button")
            )
        }
    }
}

// ========================================
// PREVIEW FUNCTIONS
// ========================================

@Preview(showBackground = true, widthDp = 360, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CouponSidesPreview() {
    // Fields not set here take XtraCouponUiState's defaults. In the wrapper Row, the 180dp height
    // comes first in the chain, which gives both sides' fillMaxHeight a bounded height to fill.
    // That lets the right side's weighted spacer push the button to the bottom.
    val sampleState = XtraCouponUiState(
        id = "1",
        title = "Sample Coupon",
        description = "This is a sample description for the coupon",
        discountText = "-5€",
        imageUrl = "https://via.placeholder.com/120x180",
        isActive = true,
        validityText = "Noch 3 Tage",
        validityType = ValidityType.EXPIRES_SOON
    )

    // Wrapper Row: Like the card, with fixed height
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(8.dp))
            .background(CouponColors.backgroundPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left side (image), without fixed height
        CouponLeftSide(
            couponState = sampleState,
            backgroundColor = Color.LightGray,
            alpha = 1f
        )
        
        // Right side (content)
        CouponRightSide(
            couponState = sampleState,
            alpha = 1f,
            onActivateClick = { }
        )
    }
}

/**
 * Shows the right side alone at 240dp width. The long title and description exercise the 3-line
 * and 2-line ellipsis limits.
 */
@Preview(showBackground = true, widthDp = 240, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CouponRightSidePreview() {
    // The isActive flag is set but not read by either side in this file.
    val sampleState = XtraCouponUiState(
        id = "1",
        title = "Sample Coupon with a longer title that spans multiple lines",
        description = "This is a sample description for the coupon that provides more details",
        discountText = "-5€",
        imageUrl = "https://via.placeholder.com/120x180",
        isActive = true,
        validityText = "Noch 3 Tage",
        validityType = ValidityType.EXPIRES_SOON
    )

    // The fixed 180dp height gives CouponRightSide a bounded height, so its button settles at the
    // bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        CouponRightSide(
            couponState = sampleState,
            alpha = 1f,
            onActivateClick = { }
        )
    }
}

@Preview(showBackground = true, widthDp = 240, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CouponRightSideComingSoonPreview() {
    // isAvailableSoon set to true makes CouponRightSide show ComingSoonButton in place of
    // ActivationButton.
    val comingSoonState = XtraCouponUiState(
        id = "3",
        title = "Coming Soon Coupon",
        description = "This coupon will be available soon",
        discountText = "-15%",
        imageUrl = "https://via.placeholder.com/120x180",
        isAvailableSoon = true,
        validityText = "Verfügbar ab 01.07",
        validityType = ValidityType.AVAILABLE_SOON
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Same 180dp wrapper as the other right-side previews, so the coming-soon button lands at
        // the bottom.
        CouponRightSide(
            couponState = comingSoonState,
            alpha = 1f,
            onActivateClick = { }
        )
    }
}

@Preview(showBackground = true, widthDp = 240, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CouponRightSideWithPointsPreview() {
    // pointsRequired 50 goes straight through to ActivationButton. How it is displayed is decided
    // inside that component.
    val pointsState = XtraCouponUiState(
        id = "2",
        title = "Coupon with Points",
        description = "This coupon requires points to activate",
        discountText = "-10€",
        imageUrl = "https://via.placeholder.com/120x180",
        isActive = true,
        validityText = "Noch 7 Tage",
        validityType = ValidityType.NEW,
        pointsRequired = 50
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // No isActivateButtonEnabled is given, so the button's enabled state follows the state's
        // default.
        CouponRightSide(
            couponState = pointsState,
            alpha = 1f,
            onActivateClick = { }
        )
    }
}

@Preview(showBackground = true, widthDp = 240, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CouponRightSideLockedPreview() {
    // The lock label appears because isLockedDueToPoints is true. The userPoints 50 and
    // pointsRequired 100 values are sample data; this file does not compare them.
    val lockedState = XtraCouponUiState(
        id = "4",
        title = "Locked Coupon",
        description = "This coupon is locked due to insufficient points",
        discountText = "-20€",
        imageUrl = "https://via.placeholder.com/120x180",
        validityText = "Noch 14 Tage",
        validityType = ValidityType.NEW,
        isLockedDueToPoints = true,
        pointsRequired = 100,
        userPoints = 50
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // In this state the lock label sits beside the discount badge in the top row.
        CouponRightSide(
            couponState = lockedState,
            alpha = 1f,
            onActivateClick = { }
        )
    }
}


@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun CouponLeftSidePreview(){
    // Image on the left side, as in CouponSidesPreview
    val sampleState = XtraCouponUiState(
        id = "1",
        title = "Sample Coupon",
        discountText = "-5€",
        imageUrl = "https://via.placeholder.com/120x180",
        validityText = "Noch 3 Tage",
        validityType = ValidityType.EXPIRES_SOON
    )

    // Width and corner radius match the module constants, so the preview clips at the same rounded
    // corners the card would use.
    Box(
        modifier = Modifier
            .width(IMAGE_WIDTH_DP)
            .height(180.dp)
            .clip(RoundedCornerShape(CORNER_RADIUS_DP)),
        contentAlignment = Alignment.TopStart
    ) {
        // With isAvailableSoon left at its default, the validity strip shows under the image.
        CouponLeftSide(
            couponState = sampleState,
            backgroundColor = Color.LightGray,
            alpha = ACTIVE_ALPHA
        )
    }
}

/**
 * imageUrl is set, so the isSuperCoupon flag takes effect and the label appears at the top-start
 * corner of the image.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun CouponLeftSideSuperCouponPreview(){
    // Image on the left side, as in CouponSidesPreview
    val sampleState = XtraCouponUiState(
        id = "2",
        title = "Super Coupon",
        discountText = "-10€",
        imageUrl = "https://via.placeholder.com/120x180",
        validityText = "Noch 3 Tage",
        validityType = ValidityType.EXPIRES_SOON,
        isSuperCoupon = true
    )

    Box(
        modifier = Modifier
            .width(IMAGE_WIDTH_DP)
            .height(180.dp)
            .clip(RoundedCornerShape(CORNER_RADIUS_DP)),
        contentAlignment = Alignment.TopStart
    ) {
        // Full opacity via ACTIVE_ALPHA, so the label is shown unfaded.
        CouponLeftSide(
            couponState = sampleState,
            backgroundColor = Color.LightGray,
            alpha = ACTIVE_ALPHA
        )
    }
}

/**
 * imageUrl is set, so the marketplace badge appears at the bottom-start corner of the image, just
 * above the validity strip.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun CouponLeftSideMarketplacePreview(){
    // Image on the left side, as in CouponSidesPreview
    val sampleState = XtraCouponUiState(
        id = "3",
        title = "Marketplace Coupon",
        discountText = "-5€",
        imageUrl = "https://via.placeholder.com/120x180",
        validityText = "Noch 3 Tage",
        validityType = ValidityType.EXPIRES_SOON,
        isMarketplaceCoupon = true
    )

    Box(
        modifier = Modifier
            .width(IMAGE_WIDTH_DP)
            .height(180.dp)
            .clip(RoundedCornerShape(CORNER_RADIUS_DP)),
        contentAlignment = Alignment.TopStart
    ) {
        // The badge shares the image box with the picture, so the weighted height decides where
        // its bottom edge falls.
        CouponLeftSide(
            couponState = sampleState,
            backgroundColor = Color.LightGray,
            alpha = ACTIVE_ALPHA
        )
    }
}
