/*
 * Holds cookie fields read by Gson; snake_case JSON keys map to sessionId and cookieName, all
 * nullable.
 */
package com.zalrelio.common.cbl

import com.google.gson.annotations.SerializedName

data class CblCookie(
                @field:SerializedName("session_id") val sessionId: String?,
                val expires: String?,
                @field:SerializedName("cookie_name") val cookieName: String?,
                val username: String?
)
