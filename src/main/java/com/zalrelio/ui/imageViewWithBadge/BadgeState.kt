/*
 * Holds a badge count; the badge shows only for positive counts.
 */
package com.zalrelio.ui.imageViewWithBadge

data class BadgeState(
    val badgeCounter: Int
) {

    fun isBadgeVisible(): Boolean {
        // Zero or negative counts hide the badge.
        return badgeCounter > 0
    }
}
