/*
 * Wraps a coupon, a button state and a badge config into a CouponCardState for card previews, with
 * the two lock flags optionally set.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.card

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig

/**
 * Factory for creating test data related to previews
 */
internal object PreviewDataFactory {

    /**
     * Only the listed fields are set here, so every other CouponCardState property keeps its own
     * default, and both lock flags default to false.
     */
    fun createState(
        coupon: XtraCoupon,
        buttonState: ButtonState,
        badgeConfig: DiscountBadgeConfig,
        shouldShowLockBadge: Boolean = false,
        shouldShowMpLockProgress: Boolean = false,
        @Suppress("UNUSED_PARAMETER", "kotlin:S1172") wonCouponText: String = "",
    ): CouponCardState = CouponCardState(
        coupon = coupon,
        buttonState = buttonState,
        discountBadgeConfig = badgeConfig,
        shouldShowLockBadge = shouldShowLockBadge,
        shouldShowMpLockProgress = shouldShowMpLockProgress
    )
}
