/*
 * Gson-mapped description of a barcode and the card it belongs to. Every field is nullable, so a
 * key missing from the JSON leaves that property null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class BarcodeDto(
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("long")
    val long: String?,
    @SerializedName("short")
    val short: String?,
    @SerializedName("portalUrl")
    val portalUrl: String?,
    @SerializedName("validUntilMs")
    val validUntilMs: Long?,
    @SerializedName("codeType")
    val codeType: String?
)
