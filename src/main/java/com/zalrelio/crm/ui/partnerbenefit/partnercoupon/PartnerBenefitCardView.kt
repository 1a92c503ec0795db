/*
 * Draws a tappable partner coupon card in Jetpack Compose. From top to bottom it shows a
 * won-coupon border, then the partner image with a loyalty points bubble laid over it, then a row
 * holding an optional discount badge, the title and an optional validity range.
 * PartnerBenefitCardView asks CouponsViewModel for the badge text and the won-coupon text on every
 * composition. Both the card and the bubble report taps through the same onCouponClick callback,
 * passing the card's position and coupon. ConfigLoyaltyPointsAmountView draws nothing when the
 * coupon has no points.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.helper.ValidityFormat
import com.zalrelio.crm.ui.coupon.redesign.CouponsViewModel
import com.zalrelio.crm.ui.coupon.redesign.WonCouponBorder
import com.zalrelio.crm.ui.coupon.redesign.couponview.CouponValidityDateView
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeType
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeView
import com.zalrelio.crm.ui.partnerbenefit.detail.PartnerBenefitImage
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsBubbleWidget

import kotlinx.coroutines.flow.flowOf

/**
 * The opt-in is needed because testTagsAsResourceId, set on the outer Row, is marked
 * ExperimentalComposeUiApi.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun PartnerBenefitCardView(
    modifier: Modifier = Modifier,
    position: Int,
    viewModel: CouponsViewModel,
    partnerCoupon: PartnerCoupon,
    isWon: Boolean,
    hideValidity: Boolean = false,
    onCouponClick: (Int, PartnerCoupon) -> Unit
) {
    // The returned text drives the badge check further down: an empty result hides the discount
    // badge entirely.
    val partnerBenefitCurrency = viewModel.getPartnerBenefitCurrency(partnerCoupon)
    // This runs again on every recomposition with the current context and isWon, and its result
    // feeds WonCouponBorder.
    val wonCoupon = viewModel.initWonCoupon(LocalContext.current, null, partnerCoupon, isWon)
    // A null coupon name falls back to an empty title, so Text always receives a String.
    val title = partnerCoupon.name ?: ""
    // Modifier order matters here. The padding comes before clickable, shadow and background, so
    // the outer margin is neither tappable nor shaded, and the white rounded background fills
    // exactly the shadowed area. testTagsAsResourceId makes the test tags below visible to UI test
    // tooling as resource ids.
    Row(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("partner_layout")
            .padding(horizontal = 16.dp)
            .padding(top = 6.dp, bottom = 10.dp)
            .clickable {
                // The position is handed back with the coupon so the caller can tell which list
                // item was tapped.
                onCouponClick.invoke(position, partnerCoupon)
            }
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(8.dp), ambientColor = colorResource(id = R.color.black), spotColor = colorResource(id = R.color.black))
            .background(color = Color.White, shape = RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WonCouponBorder(modifier = Modifier.testTag("won_coupon_border"), wonCouponText = wonCoupon)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Box draws its children in order, so the points bubble is painted on top of the
                // image's top-start corner.
                Box(contentAlignment = Alignment.TopStart) {
                    PartnerBenefitImage(Modifier, partnerCoupon.detailImage)
                    // This passes the same callback and position as the card, so tapping the
                    // bubble behaves like tapping the card.
                    ConfigLoyaltyPointsAmountView(onCouponClick, partnerCoupon.loyaltyPoints, partnerCoupon, position)
                }
                Row(modifier = Modifier
                    .background(color = colorResource(R.color.kis_white)).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // Without a badge, the title column starts at the row's left edge, with no
                    // 16dp badge padding before it.
                    if (partnerBenefitCurrency.isNotEmpty()) {
                        DiscountBadgeView(text = partnerBenefitCurrency,
                            discountBadgeType = DiscountBadgeType.Detailed,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(16.dp)
                                .testTag("partner_discount_badge"))
                    }
                    Column(modifier = Modifier.align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start) {
                    // The title is capped at two lines and ends in an ellipsis when it is longer.
                    Text(
                        modifier = Modifier
                            .testTag("partner_title")
                            .padding(top = 7.dp, end = 8.dp),
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = colorResource(id = com.zalrelio.crm.R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = zalrelioFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 17.sp
                        )
                    )
                        // When hideValidity is true, only the title remains in the column and no
                        // date range is drawn.
                        if(!hideValidity) {
                            CouponValidityDateView(
                                validFrom = partnerCoupon.partnerCouponRedemptionStartDate,
                                validTo = partnerCoupon.partnerCouponRedemptionEndDate,
                                format = ValidityFormat.DATE,
                                modifier = Modifier
                                    .testTag("partner_validity")
                                    .padding(top = 7.dp, end = 8.dp, bottom = 8.dp)
                            )
                        }
                        }
                }
            }
        }
    }
}

@Composable
private fun ConfigLoyaltyPointsAmountView(onCouponClick: (Int, PartnerCoupon) -> Unit, loyaltyPoints: Int?, coupon: PartnerCoupon, position: Int) {
    // Null and zero point values return early, so no bubble and no click target is added over the
    // image.
    if(loyaltyPoints==null || loyaltyPoints == 0)
        return

    // flowOf gives a cold flow with a single value, rebuilt on each recomposition. Because
    // collectAsState gets the same string as its initial value, the bubble shows the number at
    // once; for example, 250 points shows "250" from the first frame.
    val pointsStateFlow = flowOf(loyaltyPoints.toString())

    LoyaltyPointsBubbleWidget(modifier = Modifier
        .testTag("loyalty_points_amount")
        .padding(12.dp), loyaltyPoints = pointsStateFlow.collectAsState(loyaltyPoints.toString()), onClick = {
        onCouponClick.invoke(position, coupon)
    })

}
