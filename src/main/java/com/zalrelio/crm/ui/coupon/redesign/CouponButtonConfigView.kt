/*
 * Turns a coupon and a label into one configuration of CouponButtonView by choosing the flags from
 * the coupon's kind and state. Nothing is drawn when the coupon or its gcn is null, or when the
 * label is empty. Otherwise exactly one of three branches draws the button. Each branch passes the
 * same text, modifier, click handler and coming-soon preview flag.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.ui.coupon.helper.hasConditionRestriction
import com.zalrelio.crm.ui.coupon.helper.isBuyable
import com.zalrelio.crm.ui.coupon.helper.isPreviewActive

@Composable
fun CouponButtonConfigView(
    text: String,
    coupon: Coupon?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The safe call also sends a null coupon to this early return, which lets the branches below
    // use coupon as non-null.
    if (coupon?.gcn == null || text.isEmpty()) return

    when {
        // The branches are checked in order, so an MP product coupon takes this path even when its
        // state is FIX_ACTIVATED or FIX_DEACTIVATED. It is shown as neither buyable nor activated,
        // with the points amount and enabled flag left at their defaults.
        coupon.isMPProductCoupon() -> {
            CouponButtonView(
                text = text,
                modifier = modifier,
                isBuyAble = false,
                isActivated = false,
                isComingSoon = coupon.isPreviewActive(),
                onClick = onClick
            )
        }

        // Fixed-state coupons keep their points, buyable and activated values but always get
        // isEnabled = false, whatever their condition restriction.
        Coupon.State.FIX_DEACTIVATED == coupon.state ||
                Coupon.State.FIX_ACTIVATED == coupon.state -> {
            CouponButtonView(
                text = text,
                modifier = modifier,
                pointsAmount = coupon.loyaltyPoints,
                isBuyAble = coupon.isBuyable(),
                isActivated = coupon.isActivated(),
                isEnabled = false,
                isComingSoon = coupon.isPreviewActive(),
                onClick = onClick
            )
        }

        else -> {
            // For all remaining coupons, isEnabled is simply the inverse of
            // hasConditionRestriction(). For example, a restricted coupon still shows its points
            // but is passed isEnabled = false.
            CouponButtonView(
                text = text,
                modifier = modifier,
                pointsAmount = coupon.loyaltyPoints,
                isBuyAble = coupon.isBuyable(),
                isActivated = coupon.isActivated(),
                isEnabled = !coupon.hasConditionRestriction(),
                isComingSoon = coupon.isPreviewActive(),
                onClick = onClick
            )
        }
    }
}
