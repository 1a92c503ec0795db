/*
 * Bundles loyalty history entries with a savings figure kept as text and the time of the last
 * update.
 */
package com.zalrelio.xtra.domain.model

import java.time.LocalDateTime

data class LoyaltyPointsHistory(
    val loyaltyHistory: List<LoyaltyHistory>,
    val loyaltySavings: String,
    val lastUpdatedTime: LocalDateTime,
)
