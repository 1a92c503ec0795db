/*
 * Gson maps the JSON key isFinal onto this single boolean flag.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class TokenBurnedDto(
    @SerializedName("isFinal")
    val isFinal: Boolean
)
