/*
 * Holds one history entry ready for display: already-formatted text plus resource IDs for colour,
 * title and optional description.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class LoyaltyPointHistoryUIState(
    val createdOn: String,
    val points: String,
    val pointsAvailableFrom: String?,
    @ColorRes val pointsWidgetColor: Int,
    @StringRes val title: Int,
    @StringRes val description: Int? = null
)
