/*
 * Renders a scrolling coupon detail screen from a nullable Coupon, with an action button area
 * drawn over its bottom edge. CouponDetailsView lays out the image, name, discount badges, channel
 * chip, condition progress, texts and dividers, each gated on its own coupon field. It then hands
 * the coupon and two click callbacks to ConfigButtons. getFormattedValidity builds the validity
 * line and getCouponButtonText picks the activation label; both are composable because they read
 * string resources. A null coupon still yields the layout, with the fallback image, empty texts
 * and no buttons.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.helper.hasConditionRestriction
import com.zalrelio.crm.ui.coupon.helper.hasMinimumPurchasesCondition
import com.zalrelio.crm.ui.coupon.helper.hasMinimumRevenueCondition
import com.zalrelio.crm.ui.coupon.helper.isBuyable
import com.zalrelio.crm.ui.coupon.helper.isPreviewActive
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeType
import com.zalrelio.crm.ui.coupon.redesign.couponview.DiscountBadgeView
import com.zalrelio.crm.ui.coupon.redesign.couponview.MinimumPurchasesProgressView
import com.zalrelio.crm.ui.coupon.redesign.couponview.MinimumRevenueProgressView
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButtonWithIcon
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.util.DateUtil

/**
 * Every section reads the coupon through safe calls, so a null coupon is accepted. The discount
 * strings arrive preformatted, and an empty string hides its badge. checkDates is only forwarded
 * to date formatting, and showChannelChip only affects stationary coupons.
 */
@Composable
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun CouponDetailsView(
    checkDates: Boolean,
    coupon: Coupon?,
    couponPrimaryDiscount: String,
    couponSecondaryDiscount: String,
    onDisclaimerClick: () -> Unit,
    onCouponActivationClick: () -> Unit,
    onCouponViewProductClick: () -> Unit,
    showChannelChip: Boolean
) {
    Box(
        modifier = Modifier
            .semantics {
                // Exposes the testTag values below as resource ids, so tests working outside
                // Compose, such as UI Automator, can find these nodes.
                testTagsAsResourceId = true
            }
            .testTag("background")
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the Box and scrolls. The bottom padding comes after verticalScroll, so it is added
        // inside the scrolled content. That leaves 126dp at the end, so the last items can be
        // scrolled out from under the button column the Box draws on top.
        Column(
            modifier = Modifier
                .testTag("coupon_detail_scroll_view")
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 126.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Coil shows the fallback drawable while loading, after a load failure, and when
            // productImage or the coupon is null, so the image slot always shows something.
            AsyncImage(
                model = coupon?.productImage,
                contentDescription = null,
                modifier = Modifier
                    .testTag("coupon_detail_image")
                    .fillMaxWidth()
                    .size(270.dp),
                placeholder = painterResource(R.drawable.fallback),
                error = painterResource(R.drawable.fallback),
                fallback = painterResource(R.drawable.fallback),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )

            // A null coupon or name renders an empty Text, which still takes its 16dp top padding.
            Text(
                text = coupon?.name ?: "",
                modifier = Modifier
                    .testTag("coupon_detail_name")
                    .padding(top = 16.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 24.sp
                )
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (couponPrimaryDiscount.isNotEmpty()) {
                    DiscountBadgeView(
                        couponPrimaryDiscount,
                        DiscountBadgeType.Detailed,
                        Modifier
                            .testTag("coupon_detail_discount_badge")
                            .padding(top = 10.dp)
                    )
                }
                // The 4dp Spacer belongs to the secondary badge. With only a secondary discount
                // the row starts with a 4dp gap; with both discounts it separates the two badges.
                if (couponSecondaryDiscount.isNotEmpty()) {
                    Spacer(Modifier.width(4.dp))
                    DiscountBadgeView(
                        couponSecondaryDiscount,
                        DiscountBadgeType.Detailed,
                        Modifier
                            .testTag("coupon_detail_secondary_discount_badge")
                            .padding(top = 10.dp)
                    )
                }
            }

            // A null coupon gives a null targetType and falls to the else branch, as does any
            // other type. Marketplace coupons always show their chip; stationary ones show it only
            // when showChannelChip is true.
            when (coupon?.targetType) {
                Coupon.TargetType.MARKETPLACE ->
                    MarketplaceCouponChannelChipView(
                        modifier = Modifier.testTag("coupon_detail_channel_chip").padding(top = 4.dp, bottom = 12.dp),
                        type = CouponChannelChipType.Detailed
                    )
                Coupon.TargetType.STATIONARY ->
                    if (showChannelChip) StoreCouponChannelChipView(
                        modifier = Modifier.testTag("coupon_detail_channel_chip").padding(top = 4.dp, bottom = 12.dp),
                        type = CouponChannelChipType.Detailed
                    )
                else -> Unit
            }

            //Minimum Purchases Redemption Condition

            coupon?.takeIf { it.hasMinimumPurchasesCondition() }?.let {
                // Shown only when the helper reports a minimum purchases condition; passes
                // conditionMinimumVisits and conditionOpenVisits in that order.
                MinimumPurchasesProgressView(
                    Modifier.testTag("purchases_progress"),
                    it.conditionMinimumVisits, it.conditionOpenVisits
                )
            }
            //Minimum Revenue Redemption Condition
            coupon?.takeIf { it.hasMinimumRevenueCondition() }?.let { c ->
                MinimumRevenueProgressView(
                    Modifier.testTag("coupon_revenue_progress_view"),
                    c.conditionMinimumRevenue, c.conditionOpenRevenue, c.currency
                )
            }

            // Null or empty break info skips both the text and its divider, so divider one only
            // ever appears together with this text.
            coupon?.conditionBreakInfo?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .testTag("coupon_condition_break_info")
                        .padding(top = 16.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 17.sp
                    )
                )

                Divider(
                    Modifier
                        .testTag("divider_line_one")
                        .padding(top = 12.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.kis_divider_grey)
                )
            }

            // Holds an empty string when the coupon or either date is missing; the Text and
            // divider two below are still drawn in that case.
            val dateLabel = getFormattedValidity(coupon = coupon, checkDates = checkDates)
            Text(
                text = dateLabel,
                modifier = Modifier
                    .testTag("coupon_detail_period_label")
                    .padding(top = 12.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp
                )
            )
            Divider(
                Modifier
                    .testTag("divider_line_two")
                    .padding(top = 12.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.kis_divider_grey)
            )
            // Uses isNotEmpty, so a whitespace-only condition is still shown, unlike the
            // disclaimer below, which needs non-blank text.
            coupon?.condition?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .testTag("coupon_detail_condition")
                        .padding(top = 12.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 17.sp
                    )
                )
                Divider(
                    Modifier
                        .testTag("divider_line_three")
                        .padding(top = 12.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.kis_divider_grey)
                )
            }

            // The disclaimer content itself is not displayed here. Its presence only decides
            // whether the fixed info label appears, and tapping that label calls
            // onDisclaimerClick.
            coupon?.disclaimer?.takeIf { it.isNotBlank() }?.let {
                IconButton(
                    modifier = Modifier.testTag("coupon_detail_legal_button"),
                    onClick = onDisclaimerClick,
                    content = {

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val iconSize = 16.dp

                            val iconId = R.drawable.ic_info
                            Icon(
                                painter = painterResource(id = iconId),
                                contentDescription = null,
                                tint = colorResource(id = R.color.primary_red),
                                modifier = Modifier.size(iconSize)
                            )

                            Text(
                                text = stringResource(id = R.string.coupon_disclaimer_info),
                                modifier = Modifier.padding(start = 8.dp),
                                style = TextStyle(
                                    color = colorResource(id = R.color.primary_red),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = robotoFontFamily,
                                    lineHeight = 17.sp
                                )
                            )
                        }
                    }
                )
            }
        }
        // Second child of the Box, aligned to its bottom centre and drawn above the scroll column,
        // so the buttons stay in place while the content scrolls underneath.
        Column(
            modifier = Modifier
                .testTag("coupon_detail_buttons_layout")
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Configure Marketplace or Stationary Coupon buttons
            ConfigButtons(coupon, onCouponActivationClick, onCouponViewProductClick)
        }
    }
}

/**
 * Both dates must be non-blank, otherwise no text is built. Each date string is passed with
 * checkDates to the DateUtil formatter, and the two results fill the validity resource's format
 * arguments. trim then drops any whitespace around the formatted result.
 */
@Composable
private fun getFormattedValidity(coupon: Coupon?, checkDates: Boolean): String {
    return when {
        coupon?.startDate.isNullOrBlank() -> ""
        coupon?.endDate.isNullOrBlank() -> ""
        else ->
            stringResource(
                id = R.string.loyalty_coupon_validity,
                DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                    coupon?.startDate, checkDates
                ),
                DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                    coupon?.endDate, checkDates
                )
            ).trim()
    }
}

/**
 * A null coupon renders nothing. The activation button and the view-product button are decided
 * separately, so a coupon may get either, both or neither. When both appear, the column stacks
 * them with the second one 10dp below.
 */
@Composable
private fun ConfigButtons(
    coupon: Coupon?,
    onActivationClick: () -> Unit,
    onViewProductClick: () -> Unit
) {
    if (coupon == null) return

    // Hidden for MP product coupons and for coupons with a condition restriction. Activated
    // coupons get a green background with white text. The coin icon shows only when loyaltyPoints
    // is non-null and non-zero; 0 or null gives no icon. The button is disabled for FIX_ACTIVATED,
    // FIX_DEACTIVATED and active previews, so those states show a label but cannot be tapped.
    if (!coupon.isMPProductCoupon() && !coupon.hasConditionRestriction()) {
        //Activate or Activated Button
        ZalrelioSecondaryButtonWithIcon(
            modifier = Modifier
                .testTag("activate_coupon_button")
                .wrapContentWidth(),
            text = getCouponButtonText(coupon = coupon),
            backgroundColor = if (coupon.isActivated())
                colorResource(R.color.success_green)
            else colorResource(R.color.kis_white),
            textColor = if (coupon.isActivated())
                colorResource(R.color.kis_white)
            else colorResource(R.color.kis_secondary_dark_grey),
            painter = if ((coupon.loyaltyPoints ?: 0) != 0) painterResource(R.drawable.ic_coin) else null,
            enabled = coupon.state != Coupon.State.FIX_ACTIVATED
                    && coupon.state != Coupon.State.FIX_DEACTIVATED
                    && !coupon.isPreviewActive(),
            onClick = onActivationClick
        )
    }
    // Needs a marketplace coupon with a non-empty forwardLink. The link itself is not read here;
    // the button only invokes the callback.
    if (coupon.isMarketplaceCoupon() && !coupon.forwardLink.isNullOrEmpty()) {
        //View Product Button
        ZalrelioSecondaryButton(
            text = stringResource(R.string.mp_product_coupon_view_product),
            modifier = Modifier
                .testTag("discover_now_button")
                .wrapContentWidth()
                .padding(top = 10.dp),
            onClick = onViewProductClick
        )
    }
}

/**
 * Branches are checked in order. The preview label is reached only when the coupon is neither
 * activated nor buyable, since every activated or buyable case returns earlier; an activated
 * coupon in preview therefore shows an activated label. Null loyaltyPoints is formatted as 0. For
 * example, an unactivated buyable coupon with null points gets the activate-with-points string
 * filled with 0.
 */
@Composable
private fun getCouponButtonText(coupon: Coupon): String {
    return when {
        coupon.isActivated() && !coupon.isBuyable() -> {
            stringResource(R.string.loyalty_coupon_button_activated)
        }

        coupon.isActivated() && coupon.isBuyable() -> {
            stringResource(R.string.coupon_detail_page_activated_button_points, coupon.loyaltyPoints ?: 0)
        }

        !coupon.isActivated() && coupon.isBuyable() -> {
            stringResource(R.string.coupon_detail_page_activate_button_points, coupon.loyaltyPoints ?: 0)
        }

        coupon.isPreviewActive() -> {
            stringResource(R.string.coming_soon_coupons)
        }

        else -> {
            // Default for a coupon that is not activated, not buyable and not in preview.
            stringResource(R.string.loyalty_coupon_button_activate)
        }
    }
}
