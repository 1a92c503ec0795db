/*
 * Holds fixed integer layout values for a badge: one shared start padding and corner value, plus
 * separate top, end and bottom paddings and text sizes for big and standard variants.
 */
package com.zalrelio.crm.ui.coupon.redesign.couponview

internal object BadgeValues {
    const val BIG_BADGE_TEXT_THRESHOLD = 4
    const val BADGE_START_PADDING = 5
    const val BIG_BADGE_TOP_PADDING = 3
    const val BIG_BADGE_END_PADDING = 4
    const val BIG_BADGE_BOTTOM_PADDING = 2
    const val STANDARD_BADGE_TOP_PADDING = 8
    const val STANDARD_BADGE_END_PADDING = 4
    const val STANDARD_BADGE_BOTTOM_PADDING = 7
    const val ROUNDED_CORNER_VALUE = 4
    const val BIG_BADGE_TEXT_SIZE = 32
    const val STANDARD_BADGE_TEXT_SIZE = 16
}
