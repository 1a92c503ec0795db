/*
 * Holds the campaign timer payload as Gson deserializes it, with each snake_case JSON key bound to
 * a property.
 */
package com.zalrelio.marketplace.campaign.blackweek.data

import com.google.gson.annotations.SerializedName

/**
 * Dates stay strings here; the mapper parses them into offset date-times.
 */
data class BlackWeekTimerResponse(
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("end_in_seconds")
    val endInSeconds: Long,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("start_in_seconds")
    val startInSeconds: Long,
    @SerializedName("is_black_week_active")
    val isBlackWeekActive: Boolean,
    @SerializedName("event_type")
    val eventType: String
)
