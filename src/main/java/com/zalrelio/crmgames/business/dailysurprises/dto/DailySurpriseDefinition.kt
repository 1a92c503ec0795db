/*
 * Gson-mapped daily surprise campaign: feature, name, optional country, timestamp, start and end
 * dates kept as unparsed strings, and its prizes.
 */
package com.zalrelio.crmgames.business.dailysurprises.dto

import com.google.gson.annotations.SerializedName

data class DailySurpriseDefinition(
    @SerializedName("gamificationFeature") val gamificationFeature: String,
    @SerializedName("name") val name: String,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate")val endDate: String,
    @SerializedName("prizes") val prizes: List<Prize>
)
