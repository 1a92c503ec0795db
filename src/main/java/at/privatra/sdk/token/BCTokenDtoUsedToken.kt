/*
 * Records a used token's id and timestamp, with field names mapped for Gson serialization.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

import java.util.Date

data class BCTokenDtoUsedToken(
    @SerializedName("id") val id: String?,
    @SerializedName("timestamp") val timestamp: Date?
    // @bc-translate-remove-file
)
