package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Set vas fullscreen dto.
 *
 */
data class SetVasFullscreenDto(
    @SerializedName("value")
    val value: Boolean
)
