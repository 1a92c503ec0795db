/*
 * Gson wrapper that carries one authorize action under the JSON key "action".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorizeActionDto(
    @SerializedName("action")
    val action: AuthorizeAction
)
