/*
 * Carries the display fields for the brand-coupon detail screen by overriding the shared
 * BenefitDetailsUIState properties, and offers a factory for a blank instance.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model

import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsUIState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig

/**
 * UI state specific to brand-coupon details.
 */
data class BrandCouponDetailUIState(
    override val imageUrl: String,
    override val title: String,
    override val discountBadgeConfig: DiscountBadgeConfig,
    override val startTimestamp: Long?,
    override val endTimestamp: Long?,
    override val description: String,
    override val disclaimerMessage: String
) : BenefitDetailsUIState() {

    companion object {
        /**
         * Builds a placeholder instance with empty strings, null start and end timestamps, and a
         * DiscountBadgeConfig made from an empty string and zero.
         */
        fun empty() = BrandCouponDetailUIState(
            imageUrl = "",
            title = "",
            discountBadgeConfig = DiscountBadgeConfig("", 0),
            startTimestamp = null,
            endTimestamp = null,
            description = "",
            disclaimerMessage = ""
        )
    }
}
