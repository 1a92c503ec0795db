/*
 * Pairs a nullable id with a settings menu section item, read from keys id and data.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomMenuSectionItemDto(
    @SerializedName("id")
    val id: String?,

    @SerializedName("data")
    val data: SettingsMenuSectionItemDto
)
