/*
 * Reports whether a database connection was established, with an optional error message, under
 * Gson JSON keys.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class DatabaseConnectionDto(
    @SerializedName("isEstablished") val isEstablished: Boolean,
    @SerializedName("errorMessage") val errorMessage: String?,
)
