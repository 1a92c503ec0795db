/*
 * Draws a brand coupon card in Compose as a white top section over a white bottom row.
 * BrandCouponCard splits its BrandCouponCardState into topSection and bottomSection and hands each
 * to its own section composable. The top section places the price badge, the validity dates and
 * the product image with ConstraintLayout. The bottom row shows the product title beside a points
 * button. The card has two callbacks: onClick belongs to the card surface, and
 * onLoyaltyButtonClick is passed down only to the bottom button.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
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
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import coil.compose.AsyncImage

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R as XtraR
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardBottomState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardTopState
import com.zalrelio.xtra.presentation.ui.common.button.PointsWithIconButton
import com.zalrelio.xtra.presentation.ui.coupon.components.card.BadgeFactory
import com.zalrelio.xtra.presentation.ui.coupon.components.card.ButtonStateFactory
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponValidityDate
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.BrandCouponPriceBadge
import com.zalrelio.xtra.presentation.ui.shared.components.PointsButtonTheme

/**
 * The row aligns its children to the bottom, so a two-line title and the button share a baseline
 * edge. The title gets weight(1f), so it is the part that shrinks and ellipsizes while the button
 * keeps its own width. The 12dp spacer keeps the two apart.
 */
@Composable
private fun BrandCouponBottomSection(
    state: BrandCouponCardBottomState,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
        BrandCouponProduct(
            modifier = Modifier.weight(1f),
            productGroup = state.title,
        )
        Spacer(
            modifier = Modifier.width(12.dp),
        )
        BrandCouponButton(
            buttonState = state.buttonState,
            onClick = onClick,
            modifier = Modifier,
            enabled = true,
        )
    }
}

/**
 * enabled defaults to false; BrandCouponBottomSection passes enabled = true, so the button there is
 * rendered enabled.
 */
@Composable
fun BrandCouponButton(
    buttonState: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    // The locked colour and the minimum width come from BrandCouponCardValues, and the text style
    // comes from PointsButtonTheme, so every caller of this button gets the same styling.
    PointsWithIconButton(
        state = buttonState,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        lockedBackgroundColor = BrandCouponCardValues.lockedBackgroundColor,
        minWidth = BrandCouponCardValues.compactMinWidth,
        textStyle = PointsButtonTheme.textStyle,
    )
}

/**
 * onClick defaults to a no-op, so callers that only care about the loyalty button can leave it
 * out. The shadow uses the same 8dp rounded shape as the card, so the shadow follows the card's
 * corners, and it is black for both the ambient and spot colours.
 */
@Composable
fun BrandCouponCard(
    cardState: BrandCouponCardState,
    onClick: () -> Unit = {},
    onLoyaltyButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = colorResource(R.color.black),
                spotColor = colorResource(R.color.black)
            )
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
    ) {
        // The top section is placed first and the bottom row under it. onLoyaltyButtonClick
        // reaches only the button in the bottom row, not the card surface.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BrandCouponCardTopSection(cardState.topSection)
            BrandCouponBottomSection(cardState.bottomSection, onLoyaltyButtonClick)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BrandCouponCardPreview() {
    // The preview uses sample data only. Its title and bottom-section title are the same string,
    // as a real state would likely carry.
    val brandCoupon = XtraBrandCoupon(
        id = "brand1",
        title = "JAMIE OLIVER BY TEFAL Pfanne",
        shortDescription = "Sparen Sie bei Elektronikartikeln",
        price = 10.0,
    )
    // imageUrl is null, so the preview shows the fallback drawable set up in BrandCouponImage
    // rather than a loaded image.
    val cardState = BrandCouponCardState(
        coupon = brandCoupon,
        topSection = BrandCouponCardTopState(
            discountBadgeConfig = BadgeFactory.discount(discountText = "139,99€"),
            priceType = "TREUEPREIS",
            startDate = "2025-07-01",
            endDate = "2025-08-15",
            imageUrl = null
        ),
        bottomSection = BrandCouponCardBottomState(
            title = "JAMIE OLIVER BY TEFAL Pfanne",
            buttonState = ButtonStateFactory.points()
        )
    )

    // The two padding calls add up: 100dp, then another 16dp on all sides, which gives 116dp above
    // the card in the preview.
    BrandCouponCard(
        cardState = cardState, 
        modifier = Modifier.padding(top = 100.dp).padding(16.dp),
        onLoyaltyButtonClick = {}
    )
}

@Composable
private fun BrandCouponCardTopSection(state: BrandCouponCardTopState) {
    // Because of the ConstraintLayout, the top section's height is set by its lowest child, the
    // image, which sits below the date.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        val (badge, date, image) = createRefs()

        // The badge is pinned to the top-left corner of the section with a 12dp start margin and
        // no top margin.
        BrandCouponPriceBadge(
            modifier = Modifier.constrainAs(badge) {
                top.linkTo(parent.top)
                start.linkTo(parent.start, margin = 12.dp)
            },
            discountPercentage = state.discountBadgeConfig.text,
            priceType = state.priceType,
        )
        // The dates start 10dp to the right of the badge's end and 10dp below the top, so a wider
        // badge pushes the dates to the right.
        BrandCouponValidityText(
            modifier = Modifier.constrainAs(date) {
                start.linkTo(badge.end, margin = 10.dp)
                top.linkTo(parent.top, margin = 10.dp)
            },
            startDate = state.startDate,
            endDate = state.endDate,
        )
        // The image is constrained only to the bottom of the date, 10dp below it, so its vertical
        // position does not depend on the badge height. fillToConstraints stretches it between the
        // parent's start and end, which gives it the full width.
        BrandCouponImage(
            modifier = Modifier.constrainAs(image) {
                top.linkTo(date.bottom, 10.dp)
                width = Dimension.fillToConstraints
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            imageUrl = state.imageUrl
        )
    }
}

@Composable
internal fun BrandCouponImage(modifier: Modifier = Modifier, imageUrl: String?) {
    // The box has a fixed height of 126dp. ContentScale.Fit scales the image to fit inside that
    // box while keeping its aspect ratio, and the box centres it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(126.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The same fallback drawable serves three cases: while the image loads, when loading
        // fails, and when imageUrl is null.
        AsyncImage(
            modifier = Modifier
                .testTag("brand_coupon_image")
                .fillMaxWidth()
                .fillMaxHeight(),
            model = imageUrl,
            contentDescription = null,
            placeholder = painterResource(id = XtraR.drawable.fallback),
            error = painterResource(id = XtraR.drawable.fallback),
            fallback = painterResource(id = XtraR.drawable.fallback),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun BrandCouponProduct(
    modifier: Modifier = Modifier,
    productGroup: String,
) {
    // The title is limited to two lines, and any overflow ends in an ellipsis. Its width comes
    // from the weight the caller passes in the modifier.
    Text(
        text = productGroup,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = TextStyle(
            color = colorResource(XtraR.color.kis_secondary_dark_grey),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Left,
            lineHeight = 19.sp,
        ),
    )
}

@Composable
internal fun BrandCouponValidityText(
    modifier: Modifier = Modifier,
    startDate: String,
    endDate: String,
) {
    // The test tag lets UI tests find the dates. traversalIndex 5f makes accessibility services
    // read this node after siblings that keep the default index of 0.
    CouponValidityDate(
        modifier = modifier
            .testTag("brand_coupon_validity")
            .semantics { traversalIndex = 5f },
        startDate = startDate,
        endDate = endDate,
    )
}
