/*
 * Describes display size, density, text scale and accessibility state as JSON fields.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults are zero size and density, a scale of 1 and both flags off.
 */
data class DisplayConfigDto(
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("dpi") val dpi: Int = 0,
    @SerializedName("contentScale") val contentScale: Float = 1f,
    @SerializedName("isUsingSystemAccessibility") val isUsingSystemAccessibility: Boolean = false,
    @SerializedName("isScreenreaderEnabled") val isScreenReaderEnabled: Boolean = false,
)
