/*
 * Holds the game rules JSON read through Gson, where the customerIsQualified key maps to
 * isQualified and only availableCredits is declared non-nullable.
 */
package com.zalrelio.crmgames.business.restmodel

import com.google.gson.annotations.SerializedName

data class GameRules(
        @SerializedName(value = "customerIsQualified") val isQualified: Boolean?,
        @SerializedName(value = "gameType") val gameType: String?,
        @SerializedName(value = "availableCredits") val availableCredits: Int,
        @SerializedName(value = "gameInfo") val gameInfo: String?
)
