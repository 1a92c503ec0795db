/*
 * Builds the UI states for the benefits overview cards from domain brand and partner coupons. The
 * two public methods are the entry points. transformBrandCoupon caps the list at three visible
 * brand cards and counts the rest, and transformPartnerCouponList maps every partner coupon. Both
 * go through private transform overloads, which ask the injected DiscountBadgeConfigResolver for
 * the badge and format timestamps with CouponTimeFormatter. Brand cards also get a button style
 * from resolveButtonState. The class holds no mutable state, so calls can come in any order.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.transformer

import com.zalrelio.translations.R
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardBottomState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardTopState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.PartnerCouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfigResolver
import com.zalrelio.xtra.presentation.util.CouponTimeFormatter

class BenefitsStateTransformer(
    private val discountBadgeConfigResolver: DiscountBadgeConfigResolver,
) {

    private fun transform(domainCoupon: XtraPartnerCoupon): PartnerCouponCardState {
        val isLocked = domainCoupon.isLocked

        // A null requiredPoints counts as 0, so a null, zero or negative value all give false.
        val hasRequiredPoints = (domainCoupon.requiredPoints ?: 0) > 0
        val discountBadgeConfig = discountBadgeConfigResolver.resolve(domainCoupon)
        return PartnerCouponCardState(
            domainCoupon = domainCoupon,
            discountBadgeConfig = discountBadgeConfig,
            isLocked = isLocked,
            hasRequiredPoints = hasRequiredPoints,
            formattedValidUntil = domainCoupon.validUntilTimestamp?.let { CouponTimeFormatter.formatTimestamp(it) }
                ?: "",
            formattedValidFrom = domainCoupon.validFromTimestamp?.let { CouponTimeFormatter.formatTimestamp(it) }
                ?: ""
        )
    }

    private fun transform(domainCoupon: XtraBrandCoupon): BrandCouponCardState {
        val loyaltyCoupon = BrandCouponCardTopState(
            discountBadgeConfig = discountBadgeConfigResolver.resolve(domainCoupon),
            priceType = domainCoupon.priceType ?: "TREUEPREIS",
            formattedValidFrom = domainCoupon.validFromTimestamp?.let { CouponTimeFormatter.formatTimestamp(it) }
                ?: "",
            formattedValidUntil = domainCoupon.validUntilTimestamp?.let { CouponTimeFormatter.formatTimestamp(it) }
                ?: "",
            imageUrl = domainCoupon.imageUrl
        )
        // The bottom half shows the coupon title and a button styled from the coupon's activation
        // and lock flags.
        val brandCoupon = BrandCouponCardBottomState(
            name = domainCoupon.title,
            buttonState = resolveButtonState(domainCoupon)
        )
        return BrandCouponCardState(
            brandCoupon = domainCoupon,
            loyaltyCouponCardTop = loyaltyCoupon,
            loyaltyCouponCardBottom = brandCoupon
        )
    }

    /**
     * The branches are checked in order, so activation wins over locking. A coupon with
     * isActivated true and isLocked true gets the green activated style. In every branch,
     * requiredPoints is passed on only when it is above zero. For example, 0 or null gives
     * hasPoints false and requiredPoints null, while 50 gives true and 50.
     */
    private fun resolveButtonState(brandCoupon: XtraBrandCoupon): ButtonState {
        val activated = brandCoupon.isActivated
        val locked = brandCoupon.isLocked
        val hasRequiredPoints = (brandCoupon.requiredPoints ?: 0) > 0
        return when {
            activated -> ButtonState(
                iconResId = R.string.loyalty_coupon_button_activated,
                hasFilledBackground = brandCoupon.buttonActive,
                backgroundColorResId = com.zalrelio.ui.R.color.dark_green,
                textColorResId = com.zalrelio.ui.R.color.kis_white,
                borderColorResId = com.zalrelio.ui.R.color.dark_green,
                selectedIconColorResId = com.zalrelio.ui.R.color.kis_white,
                hasPoints = hasRequiredPoints,
                requiredPoints = if (hasRequiredPoints) brandCoupon.requiredPoints else null
            )

            // A locked, not-yet-activated coupon never gets a filled background, whatever
            // buttonActive says, and it uses the grey palette.
            locked -> ButtonState(
                iconResId = R.string.loyalty_coupon_button_activate,
                hasFilledBackground = false,
                backgroundColorResId = com.zalrelio.ui.R.color.kis_white,
                textColorResId = com.zalrelio.ui.R.color.kis_secondary_grey,
                borderColorResId = com.zalrelio.ui.R.color.kis_secondary_grey,
                selectedIconColorResId = com.zalrelio.ui.R.color.kis_secondary_grey,
                hasPoints = hasRequiredPoints,
                requiredPoints = if (hasRequiredPoints) brandCoupon.requiredPoints else null
            )

            else -> ButtonState(
                iconResId = R.string.loyalty_coupon_button_activate,
                hasFilledBackground = brandCoupon.buttonActive,
                backgroundColorResId = com.zalrelio.ui.R.color.kis_white,
                textColorResId = com.zalrelio.ui.R.color.kis_more_dark_grey,
                borderColorResId = com.zalrelio.ui.R.color.kis_more_dark_grey,
                selectedIconColorResId = com.zalrelio.ui.R.color.kis_more_dark_grey,
                hasPoints = hasRequiredPoints,
                requiredPoints = if (hasRequiredPoints) brandCoupon.requiredPoints else null
            )
        }
    }

    fun transformBrandCoupon(coupons: List<XtraBrandCoupon>): BrandCouponState {
        // The brand logo comes from the first coupon only, and an empty list gives a null logo.
        val imageUrl = coupons.firstOrNull()?.brandImageUrl
        val couponList =
            coupons.take(MAX_VISIBLE_LOYALTY_COUPONS).map { transform(it) }
        // This counts the coupons left out of the visible list. With 5 coupons, 3 cards are built
        // and moreCoupons is 2. With 2 coupons, it is 0. Because take never returns more than the
        // list size, the coercion only guards against a negative count.
        val moreCouples = (coupons.size - couponList.size).coerceAtLeast(0)
        return BrandCouponState(
            brandLogoUrl = imageUrl,
            couponCardStates = couponList,
            moreCoupons = moreCouples
        )
    }

    /**
     * Each partner coupon becomes one card, in input order, with no cap, unlike the brand list.
     */
    fun transformPartnerCouponList(coupons: List<XtraPartnerCoupon>): List<PartnerCouponCardState> =
        coupons.map { transform(it) }

    private companion object {
        /**
         * This caps how many brand coupon cards transformBrandCoupon builds. The rest appear only
         * as the moreCoupons count.
         */
        const val MAX_VISIBLE_LOYALTY_COUPONS: Int = 3
    }
}
