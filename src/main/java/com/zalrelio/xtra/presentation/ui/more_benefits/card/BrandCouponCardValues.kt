package com.zalrelio.xtra.presentation.ui.more_benefits.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The layout values are plain Ints with no unit attached. Only compactMinWidth and
 * lockedBackgroundColor carry a Compose type.
 */
internal object BrandCouponCardValues {

    // Card Layout Constants
    const val CARD_ROUNDED_VALUE = 8
    const val CARD_SHADOW_ELEVATION = 8

    // Image Section Constants
    const val CAMPAIGN_IMAGE_HEIGHT = 126
    const val CAMPAIGN_IMAGE_TOP_MARGIN = 10
    const val CAMPAIGN_PRODUCT_LINE_HEIGHT = 19
    const val CAMPAIGN_PRODUCT_FONT_SIZE = 14

    // Price Badge Constants
    const val PRICE_BADGE_START_MARGIN = 12

    // Validity/Dates Section Constants
    const val VALIDITY_TEXT_TOP_MARGIN = 10
    const val VALIDITY_TEXT_START_MARGIN = 10

    // Bottom Section Constants
    const val BOTTOM_SECTION_PADDING = 12
    const val BOTTOM_SPACER_PADDING = 12

    // Compact sizing
    val compactMinWidth = 60.dp

    // Locked state colors
    val lockedBackgroundColor = Color(0xFFD9D9D9)
}
