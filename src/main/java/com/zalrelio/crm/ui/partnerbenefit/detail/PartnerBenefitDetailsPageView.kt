/*
 * Lays out a scrollable detail screen for one partner coupon, reading every value from the
 * PartnerCoupon and the strings and bitmaps passed in. From top to bottom it shows an optional
 * loyalty-points bubble over the coupon image, the name, an optional discount badge, a detail
 * block with a title chosen by whether a coupon code exists, a validity line, dividers, an
 * optional description and a legal button. It keeps no state of its own: every click goes back to
 * the caller through the lambdas. A private composable helper builds the validity text, since
 * string resources can only be read during composition.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.partnerbenefit.detail

import androidx.compose.ui.ExperimentalComposeUiApi
import android.graphics.Bitmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeType
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeView
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsBubbleWidget
import com.zalrelio.util.DateUtil

import kotlinx.coroutines.flow.flowOf

@Composable
fun PartnerBenefitDetailsPageView(
    checkedForCoupons: Boolean,
    partnerCoupon: PartnerCoupon,
    partnerCouponDiscount: String,
    onDisclaimerClick: () -> Unit,
    onPrimaryButtonClickListener: () -> Unit,
    onIconButtonClickListener: () -> Unit,
    subtitle: String?,
    image: Bitmap?,
    secondaryImage: Bitmap?,
) {
    // testTagsAsResourceId exposes the test tags below as resource ids to UI automation, which is
    // why the file opts into ExperimentalComposeUiApi. The bottom padding comes after
    // verticalScroll, so it pads the scrolled content and lets the last item scroll 126dp above
    // the screen's bottom edge.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("partner_benefit_detail_scroll_view")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 126.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the bubble and the image in the same area, with the bubble pinned to the
        // top-start corner.
        Box {
            val loyaltyPoints = partnerCoupon.loyaltyPoints
            // A null count and a count of zero both hide the bubble, so a coupon with 0 points
            // shows no badge.
            if (loyaltyPoints != null && loyaltyPoints != 0) {
                // The widget takes a State, so the constant text is wrapped in a one-value flow
                // whose initial value is that same string.
                LoyaltyPointsBubbleWidget(
                    Modifier
                        .testTag("loyalty_points_amount")
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                    flowOf(loyaltyPoints.toString()).collectAsState(loyaltyPoints.toString())
                )
            }

            PartnerBenefitImage(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                imageUrl = partnerCoupon.detailImage
            )
        }

        // A null name is shown as an empty line rather than skipped, so the spacing below stays
        // the same.
        Text(
            text = partnerCoupon.name ?: "",
            modifier = Modifier
                .testTag("partner_benefit_detail_name")
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp
            )
        )
        // The badge is shown only when the caller passes a non-empty discount text.
        if (partnerCouponDiscount.isNotEmpty()) {
            DiscountBadgeView(
                text = partnerCouponDiscount,
                discountBadgeType = DiscountBadgeType.Detailed,
                modifier = Modifier
                    .testTag("partner_benefit_detail_discount_badge")
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp)
            )
        }

        // With a null or blank couponCode the locked title resource is used. Otherwise the
        // fallback order is hintTitle, then name, then "". For example, a code of "ABC" with a
        // null hintTitle and the name "Shop" gives "Shop".
        val hintTitle: String = if (partnerCoupon.couponCode.isNullOrBlank()) {
            stringResource(id = R.string.partner_benefits_locked_title)
        } else {
            partnerCoupon.hintTitle ?: partnerCoupon.name ?: ""
        }

        // The caller's subtitle becomes the button text, secondaryImage becomes the text-field
        // bitmap, and the icon-button listener is wired to redeem.
        PartnerBenefitDetailView(
            coupon = partnerCoupon,
            title = hintTitle,
            bitmap = image,
            buttonText = subtitle,
            textFieldBitmap = secondaryImage,
            onPrimaryButtonClick = onPrimaryButtonClickListener,
            onRedeemClick = onIconButtonClickListener
        )

        // The Text below is drawn even when the result is empty, so its 16dp top padding is always
        // present.
        val formattedValidity = getFormattedValidity(partnerCoupon, checkedForCoupons)
        Text(
            text = formattedValidity,
            modifier = Modifier
                .testTag("partner_benefit_detail_period_label")
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp
            )
        )
        Divider(
            modifier = Modifier
                .testTag("divider_line_one")
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            color = colorResource(R.color.kis_divider_grey),
            thickness = 1.dp
        )
        // Reading the value into a local lets the null check smart-cast it to a non-null String
        // for the Text.
        val description = partnerCoupon.description
        if (!description.isNullOrEmpty()) {
            Text(
                text = description,
                modifier = Modifier
                    .testTag("partner_benefit_detail_description")
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp
                )
            )
            // This second divider belongs to the description block and is left out together with
            // it.
            Divider(
                modifier = Modifier
                    .testTag("divider_line_two")
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                color = colorResource(R.color.kis_divider_grey),
                thickness = 1.dp
            )
        }
        // The legal button content is wrapped in an IconButton so that tapping it triggers
        // onDisclaimerClick.
        IconButton(
            onClick = onDisclaimerClick,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .testTag("partner_benefit_detail_legal_button"),
            content = { PartnerBenefitLegalButton() },
        )
    }

}

/**
 * Returns the localized "valid" sentence for the coupon's redemption period, or "" when either end
 * of the period is missing. It is composable only because stringResource must be called during
 * composition.
 */
@Composable
private fun getFormattedValidity(
    coupon: PartnerCoupon,
    checkForCoupons: Boolean
): String {
    // Both dates are needed. If only the end date is set, the result is "" rather than a
    // half-filled sentence.
    return if (coupon.partnerCouponRedemptionStartDate.isNullOrBlank() || coupon.partnerCouponRedemptionEndDate.isNullOrBlank()) {
        ""
    } else {
        // Each date is converted by DateUtil, with checkForCoupons passed through unchanged, and
        // the results fill the coupon_valid placeholders in start-then-end order. The final trim
        // removes leading and trailing whitespace from the formatted sentence.
        stringResource(
            id = R.string.coupon_valid,
            DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                coupon.partnerCouponRedemptionStartDate,
                checkForCoupons
            ),
            DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                coupon.partnerCouponRedemptionEndDate,
                checkForCoupons
            )
        ).trim()
    }
}
