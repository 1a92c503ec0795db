package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Set vas drag handler height dto.
 *
 */
data class SetVasDragHandlerHeightDto(
    @SerializedName("value")
    val value: Int
)
