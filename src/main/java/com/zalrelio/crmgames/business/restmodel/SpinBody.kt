/*
 * Spin request body serialized by Gson, where only countryCode must be supplied and eventType and
 * gameType default to fixed strings.
 */
package com.zalrelio.crmgames.business.restmodel

import com.google.gson.annotations.SerializedName

data class SpinBody(
        @SerializedName(value = "countryCode") val countryCode: String,
        @SerializedName(value = "eventType") val eventType: String = "SpinTheWheel",
        @SerializedName(value = "gameType") val gameType: String = "WheelOfFortune"
)
