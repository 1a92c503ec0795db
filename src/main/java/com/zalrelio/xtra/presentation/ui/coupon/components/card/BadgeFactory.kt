package com.zalrelio.xtra.presentation.ui.coupon.components.card

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig

/**
 * Factory for creating pre-configured DiscountBadgeConfig instances
 */
object BadgeFactory {
    
    /**
     * Creates a badge for discount coupons
     */
    fun discount(
        text: String, 
        colorRes: Int = R.color.blue_darker
    ): DiscountBadgeConfig = DiscountBadgeConfig(
        text = text,
        colorRes = colorRes,
        isVisible = true
    )
    
    /**
     * Creates a hidden badge (no discount to display)
     */
    fun hidden(): DiscountBadgeConfig = DiscountBadgeConfig(
        text = "",
        colorRes = R.color.blue_darker,
        isVisible = false
    )
}
