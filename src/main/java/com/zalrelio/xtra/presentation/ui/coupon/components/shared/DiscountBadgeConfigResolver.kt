package com.zalrelio.xtra.presentation.ui.coupon.components.shared

import javax.inject.Inject
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.CouponPricing
import com.zalrelio.xtra.presentation.ui.coupon.utils.XtraCouponPriceFormatter

/**
 * Service responsible for resolving discount badge display configuration
 *
 * This service determines the correct text and color for discount badges
 * based on coupon discount information.
 */
class DiscountBadgeConfigResolver @Inject constructor(
    private val priceFormatter: XtraCouponPriceFormatter,
) {

    /**
     * Resolves the discount badge configuration for a coupon
     *
     * @param coupon The coupon pricing information
     * @return DiscountBadgeConfig with formatted text and color
     */
    fun resolve(coupon: CouponPricing): DiscountBadgeConfig {
        val discountPercentage = coupon.discountPercentage
        val discountAmount = coupon.discountAmount

        // Branch order sets priority: a positive percentage wins over an amount, and an amount
        // wins over a BONUSBUY face value.
        return when {
            // Null, zero or negative discounts without BONUSBUY yield a hidden badge with empty
            // text.
            !hasDiscountInformation(coupon) -> DiscountBadgeConfig(
                text = "",
                colorResourceId = R.color.kis_white,
                isVisible = false,
            )

            // For example, a percentage of 25 becomes "25%".
            discountPercentage != null && discountPercentage > 0 -> DiscountBadgeConfig(
                text = "$discountPercentage%",
                colorResourceId = getColorForDiscountType(),
                isVisible = true,
            )

            // A null currency is formatted as EUR.
            discountAmount != null && discountAmount > 0.0 -> DiscountBadgeConfig(
                text = priceFormatter.formatCurrencyAmount(discountAmount, coupon.currency ?: "EUR"),
                colorResourceId = getColorForDiscountType(),
                isVisible = true,
            )

            coupon.facevalueType == "BONUSBUY" -> {
                val faceValue = priceFormatter.formatFaceValue(coupon)
                // The badge is hidden when the formatter returns an empty face value.
                DiscountBadgeConfig(
                    text = faceValue,
                    colorResourceId = getColorForDiscountType(),
                    isVisible = faceValue.isNotEmpty(),
                )
            }

            else -> DiscountBadgeConfig(
                text = "",
                colorResourceId = getColorForDiscountType(),
                isVisible = true,
            )
        }
    }

    /**
     * Gets the color resource for discount badges
     * Percentage, amount and face value discounts all use the same color
     */
    private fun getColorForDiscountType(): Int {
        return R.color.xtra_blue_600
    }

    /**
     * Checks if the coupon has any discount information to display
     */
    private fun hasDiscountInformation(coupon: CouponPricing): Boolean {
        val discountPercentage = coupon.discountPercentage
        val discountAmount = coupon.discountAmount
        // These conditions match the branches in resolve; only strictly positive values count as
        // discount information.
        return (discountPercentage != null && discountPercentage > 0) ||
               (discountAmount != null && discountAmount > 0.0) ||
               coupon.facevalueType == "BONUSBUY"
    }
}
