/*
 * Gson-mapped session holding only an identifier, serialized under "id".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SdkSessionDto(
    @SerializedName("id") val id: String
)
