package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Rust DTOs contract: RendererCustomContent.
 *
 * Internal Use Only.
 */
internal data class RendererCustomContentDto(
    @SerializedName("contentType")
    val contentType: RendererCustomContentTypesDto,
    @SerializedName("content")
    val content: String,
)
