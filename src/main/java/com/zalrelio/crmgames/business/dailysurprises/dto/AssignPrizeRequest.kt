/*
 * Gson request body naming one prize to award in a country; both type fields default to
 * "DailySurprise".
 */
package com.zalrelio.crmgames.business.dailysurprises.dto

import com.google.gson.annotations.SerializedName

/**
 * Private properties still serialize, since Gson reads fields reflectively.
 */
data class AssignPrizeRequest(
    @SerializedName("countryCode") private val countryCode: String,
    @SerializedName("gamificationType") private val gamificationType: String = "DailySurprise",
    @SerializedName("eventType") private val eventType: String = "DailySurprise",
    @SerializedName("prizeId") private val prizeId: String
)
