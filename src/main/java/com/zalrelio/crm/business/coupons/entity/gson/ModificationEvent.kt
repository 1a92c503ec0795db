/*
 * Describes one modification event. gcn and exchangeRuleNumber are nullable, while eventtype and
 * timestamp are declared non-null. As a data class, two events are equal when all four fields
 * match.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

data class ModificationEvent(
    @SerializedName("gcn") val gcn: String?,
    @SerializedName("eventtype") val eventtype: Int,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("exchangeRuleNumber") val exchangeRuleNumber: String?,
)
