/*
 * Gson-mapped game info response, each property bound to its JSON key through SerializedName.
 */
package com.zalrelio.crmgames.business.qualifio.dto

import com.google.gson.annotations.SerializedName

/**
 * Country code, qualification flag and credit count are declared non-null, while the game details
 * and provider may be null.
 */
data class QualifioExtGameInfoResponse(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("customerIsQualified")
    val customerIsQualified: Boolean,
    @SerializedName("gameInfo")
    val gameInfo: String?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("gameName")
    val gameName: String?,
    @SerializedName("gameType")
    val gameType: String?,
    @SerializedName("gameValidTo")
    val gameValidTo: String?,
    @SerializedName("availableCredits")
    val availableCredits: Int
)
