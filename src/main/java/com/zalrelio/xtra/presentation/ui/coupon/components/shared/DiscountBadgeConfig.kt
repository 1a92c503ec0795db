package com.zalrelio.xtra.presentation.ui.coupon.components.shared

/**
 * Configuration object for discount badge display
 *
 * Contains all the information needed to display a discount badge
 */
data class DiscountBadgeConfig(
    val text: String,
    val colorResourceId: Int,
    val isVisible: Boolean = true,
)
