/*
 * Holds LockBadge's dimensions as plain integers, and LockBadge converts each one to dp when it
 * sizes the box and icon.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

internal object LockBadgeValues {
    const val BIG_BADGE_HEIGHT = 44
    const val SMALL_BADGE_HEIGHT = 35
    const val BIG_BADGE_WIDTH = 48
    const val SMALL_BADGE_WIDTH = 38
    const val BIG_ICON_SIZE = 28
    const val SMALL_ICON_SIZE = 22
    const val ROUNDED_CORNER_VALUE = 4
}
