/*
 * One coupon event in a modification request, serialized under capitalized JSON keys, where the
 * event type is an integer and the timestamp a required string.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class CouponModificationEvent(
    @SerializedName("Gcn")
    val gcn: String?,
    @SerializedName("EventType")
    val eventType: Int,
    @SerializedName("Timestamp")
    val timestamp: String,
    @SerializedName("RedemptionPoint")
    val redemptionPoint: String?,
    @SerializedName("ExchangeRuleNumber")
    val exchangeRuleNumber: String?
)
