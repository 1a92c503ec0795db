/*
 * Holds separate, required offer statistics for new and for used items.
 */
package com.zalrelio.marketplace.network.dto

data class OtherOffersStatsResponse(
    val new: OtherOffersStats,
    val used: OtherOffersStats
)
