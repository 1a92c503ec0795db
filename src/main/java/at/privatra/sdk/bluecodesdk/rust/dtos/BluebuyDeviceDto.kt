/*
 * Describes a device by its ssid, with an optional name and a barcode that defaults to null when
 * not passed.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class BluebuyDeviceDto(
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("barcode")
    val barcode: String? = null
) {
    companion object
}
