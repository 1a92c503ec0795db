/*
 * Holds the code and message of a CRM error body; any missing JSON key leaves its field null.
 */
package com.zalrelio.network.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CrmErrorResponse(
        @field:SerializedName("errorCode")
        val errorCode: Int? = null,
        @field:SerializedName("errorMessage")
        val errorMessage: String? = null
)
