package com.zalrelio.common.util

import androidx.annotation.ColorRes

/**
 * What the store teaser shows: the store's location line, its opening-hours text, and the colours of the state
 * (open, closed, opens later) the text is drawn in.
 */
data class StoreTeaserData(
    val storeName: String,
    val openingHours: String,
    @ColorRes val openBackgroundColor: Int,
    @ColorRes val isOpenTextColor: Int,
    @ColorRes val iconTint: Int,
)
