/*
 * Turns XtraCoupon domain objects into CouponCardState UI models for coupon cards. transform
 * builds each card from four parts: a button style chosen by resolveButtonState, an optional
 * won-coupon text resource, a discount badge config from DiscountBadgeConfigResolver, and two lock
 * flags. resolveButtonState tests its cases in a fixed order: isMPProductCoupon first, then the
 * two fixed state strings, then a general path driven by activation, preview, lock and conditions.
 * The won-coupon text also depends on the feature flag read from XtraFeaturesManagerImpl.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.transformer

import javax.inject.Inject
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.ui.R.color
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.hasSufficientConditions
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.model.isMPNonProductCoupon
import com.zalrelio.xtra.domain.model.isMPProductCoupon
import com.zalrelio.xtra.domain.model.isPreviewActive
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfigResolver

class CouponCardStateTransformer @Inject constructor(
    private val discountBadgeConfigResolver: DiscountBadgeConfigResolver,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl
) {
    
    fun transform(domainCoupon: XtraCoupon): CouponCardState {
        // A locked coupon whose isMarketplaceCoupon is false gets the lock badge. A locked coupon
        // for which isMPNonProductCoupon() is true gets the lock progress instead.
        return CouponCardState(
            coupon = domainCoupon,
            buttonState = resolveButtonState(domainCoupon),
            wonCouponTextRes = resolveWonCouponTextRes(domainCoupon),
            discountBadgeConfig = discountBadgeConfigResolver.resolve(domainCoupon),
            shouldShowLockBadge = domainCoupon.isLocked && !domainCoupon.isMarketplaceCoupon,
            shouldShowMpLockProgress = domainCoupon.isLocked && domainCoupon.isMPNonProductCoupon(),
        )
    }

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    fun transformList(coupons: List<XtraCoupon>): List<CouponCardState> =
        coupons.map(::transform)

    private fun resolveButtonState(coupon: XtraCoupon): ButtonState {
        val isMPProductCoupon = coupon.isMPProductCoupon()
        val isBuyable = coupon.isBuyable()
        val isActivated = coupon.isActivated
        val isLocked = coupon.isLocked
        val sufficientEngagement = coupon.hasSufficientConditions()
        val isPreview = coupon.isPreviewActive
        val couponState = coupon.state

        // Branches are checked in order and the first match wins.
        return  when {
            // This branch comes before the state checks, so even a coupon in a fixed state gets an
            // always-enabled view-product button with no points.
            isMPProductCoupon -> ButtonState(
                textRes = R.string.mp_product_coupon_view_product,
                isEnabled = true,
                backgroundColorRes = color.kis_white,
                textColorRes = color.black,
                borderColorRes = color.black,
                dividerColorRes = color.kis_medium_grey,
                showPoints = false,
                pointsAmount = null
            )

            // Both fixed states give a disabled button. FIX_ACTIVATED draws it filled dark green
            // with white text, while FIX_DEACTIVATED draws it white with grey. Points show
            // whenever isBuyable is true, whatever the preview state.
            couponState == "FIX_DEACTIVATED" ||
                    couponState == "FIX_ACTIVATED" -> {
                val isAvl = couponState == "FIX_ACTIVATED"
                ButtonState(
                    textRes = if (isAvl) R.string.loyalty_coupon_button_always_activate else R.string.loyalty_coupon_button_activate,
                    isEnabled = false,
                    backgroundColorRes = if (isAvl) color.dark_green else color.kis_white,
                    textColorRes = if (isAvl) color.kis_white else color.kis_secondary_grey,
                    borderColorRes = if (isAvl) color.dark_green else color.kis_secondary_grey,
                    dividerColorRes = if (isAvl) color.kis_white else color.kis_secondary_grey,
                    showPoints = isBuyable,
                    pointsAmount = if (isBuyable) coupon.requiredPoints else null
                )
            }
            else -> {

                // Both sufficient conditions and an unlocked coupon are needed. For example, a
                // locked coupon that meets its conditions is disabled and drawn grey, unless it is
                // activated.
                val enabled = sufficientEngagement && !isLocked

                // The activated, non-preview check comes before the disabled check, so an
                // activated but locked coupon still shows white text on dark green.
                val textColor = when {
                    isActivated && !isPreview -> color.kis_white
                    !enabled -> color.kis_secondary_grey
                    else -> color.black
                }

                val backgroundColor = if (isActivated && !isPreview) color.dark_green else color.kis_white

                val borderColor = when {
                    isActivated && !isPreview -> color.dark_green
                    !enabled -> color.kis_secondary_grey
                    else -> color.black
                }

                // Preview outranks activation for the label only. An activated preview coupon
                // shows the coming-soon text, yet its colours follow the non-activated path
                // because isActivated && !isPreview is false.
                val labelRes = when {
                    isPreview -> R.string.coming_soon_coupons
                    isActivated -> R.string.loyalty_coupon_button_activated
                    else -> R.string.loyalty_coupon_button_activate
                }

                // This tint is passed as dividerColorRes below.
                val iconTintColor = when{
                    isActivated && !isPreview -> color.kis_white
                    !enabled -> color.kis_secondary_grey
                    else -> color.kis_medium_grey
                }

                // Preview also disables the button and hides the points, even when enabled and
                // isBuyable are both true.
                ButtonState(
                    textRes = labelRes,
                    isEnabled = enabled && !isPreview,
                    backgroundColorRes = backgroundColor,
                    textColorRes = textColor,
                    borderColorRes = borderColor,
                    dividerColorRes = iconTintColor,
                    showPoints = isBuyable && !isPreview,
                    pointsAmount = if (isBuyable && !isPreview) coupon.requiredPoints else null
                )
            }
        }
    }

    /**
     * The first true flag wins. The feature flag only swaps the text for the first two cases, and
     * the result is null when no flag is set.
     */
    private fun resolveWonCouponTextRes(coupon: XtraCoupon): Int? {
        return when {
            coupon.isWonFromWof ->
                if (xtraFeaturesManagerImpl.isXtraFeatureEnabled()) R.string.xtra_won_coupon_from_wof
                else R.string.won_coupon_from_wof

            coupon.isWonFromDailySurprises ->
                if (xtraFeaturesManagerImpl.isXtraFeatureEnabled()) R.string.xtra_won_coupon_from_daily_surprises
                else R.string.won_coupon_from_daily_surprises

            coupon.isWonFromCouponUnlock -> R.string.won_coupon_from_coupon_unlock

            else -> null
        }
    }

}
