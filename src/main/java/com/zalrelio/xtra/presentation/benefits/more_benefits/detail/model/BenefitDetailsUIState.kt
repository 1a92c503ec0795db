/*
 * Declares the display data every benefit details variant must supply: optional start and end
 * timestamps, an image URL, a discount badge setup, a title, a description and disclaimer text.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model

import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig

sealed class BenefitDetailsUIState {
    abstract val startTimestamp: Long?
    abstract val endTimestamp: Long?

    abstract val imageUrl: String
    abstract val discountBadgeConfig: DiscountBadgeConfig
    abstract val title: String
    abstract val description: String

    abstract val disclaimerMessage: String
}
