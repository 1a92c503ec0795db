/*
 * Groups plain integer constants for badge heights, text sizes, paddings and corner rounding;
 * being private, the object is visible only inside this file.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

private object BadgeValues {
    const val BIG_BADGE_HEIGHT = 44
    const val SMALL_BADGE_HEIGHT = 35
    const val BIG_BADGE_TEXT_THRESHOLD = 4
    const val BIG_BADGE_TEXT_SIZE = 32
    const val STANDARD_BADGE_TEXT_SIZE = 16
    const val BADGE_TOP_PADDING = 4
    const val BADGE_BOTTOM_PADDING = 4
    const val BADGE_START_PADDING = 6
    const val BADGE_END_PADDING = 5
    const val ROUNDED_CORNER_VALUE = 4
}
