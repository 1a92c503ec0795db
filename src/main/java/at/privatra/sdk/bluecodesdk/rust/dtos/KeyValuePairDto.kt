/*
 * Holds one string key and one string value, each mapped by Gson under the same name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class KeyValuePairDto(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
