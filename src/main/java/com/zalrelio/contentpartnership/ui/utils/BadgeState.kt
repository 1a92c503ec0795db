/*
 * Pairs an optional label string resource with an optional badge color resource.
 */
package com.zalrelio.contentpartnership.ui.utils

data class BadgeState(val textResId: Int?, val textBadgeColorResId: Int?)
