/*
 * Immutable UI state holding a single banner type, which may be null.
 */
package com.zalrelio.marketplace.campaign.blackweek.ui

import com.zalrelio.marketplace.api.blackweek.BlackWeekBannerType

data class BlackWeekState(
    val blackWeekBannerType: BlackWeekBannerType?,
)
