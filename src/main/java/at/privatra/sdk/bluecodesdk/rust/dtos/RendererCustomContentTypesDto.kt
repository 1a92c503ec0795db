/*
 * Custom content kinds for a renderer; Gson reads and writes each constant by its @SerializedName
 * string rather than its Kotlin name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Rust DTOs type: RendererCustomContentTypes.
 *
 * Internal Use Only.
 */
internal enum class RendererCustomContentTypesDto {
    @SerializedName("prefix")
    PREFIX,

    @SerializedName("suffix")
    SUFFIX,

    @SerializedName("unknownCustomContentType")
    UNKNOWN_CUSTOM_CONTENT_TYPE,
}
