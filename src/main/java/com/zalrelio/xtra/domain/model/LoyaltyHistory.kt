/*
 * One loyalty history entry; points and createdOn are kept as Strings, and pointsAvailableFrom may
 * be null.
 */
package com.zalrelio.xtra.domain.model

data class LoyaltyHistory(
    val blocked: Boolean,
    val code: LoyaltyPointsHistoryCode,
    val transaction: LoyaltyPointHistoryTransactionCode,
    val createdOn: String,
    val points: String,
    val pointsAvailableFrom: String?,
)
