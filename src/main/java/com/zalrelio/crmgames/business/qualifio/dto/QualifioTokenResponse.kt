/*
 * Gson-mapped response holding one token string under key token.
 */
package com.zalrelio.crmgames.business.qualifio.dto

import com.google.gson.annotations.SerializedName

data class QualifioTokenResponse(
    @SerializedName("token")
    val token: String
)
