/*
 * Holds one tab's label, also used as its test tag, and its selection flag, which is unselected by
 * default.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

data class LoyaltyPointsHistoryTabItem(
    val title: String,
    val selected: Boolean = false
)
