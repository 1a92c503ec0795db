package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Rust DTOs type: RenderType.
 *
 * Internal Use Only.
 */
internal enum class RenderTypesDto {
    /**
     * Render as a bar code.
     */
    @SerializedName("barcode")
    BARCODE,

    /**
     * Render as a QR code.
     */
    @SerializedName("qrCode")
    QR_CODE,
}
