/*
 * Request body pairing a campaign ID with a credit count, mapped by Gson.
 */
package com.zalrelio.crmgames.business.qualifio.dto

import com.google.gson.annotations.SerializedName

data class QualifioTokenRequest(
    @SerializedName("campaignId")
    val campaignId: String,
    @SerializedName("credits")
    val credits: Int
)
