package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Rust DTOs type: RenderLayout.
 *
 * Internal Use Only.
 */
internal enum class RenderLayoutTypesDto {
    /**
     * Card layout is used for card element rendering.
     */
    @SerializedName("cardRenderLayout")
    CARD_LAYOUT,

    /**
     * Default render layout.
     */
    @SerializedName("defaultRenderLayout")
    DEFAULT_LAYOUT,
}
