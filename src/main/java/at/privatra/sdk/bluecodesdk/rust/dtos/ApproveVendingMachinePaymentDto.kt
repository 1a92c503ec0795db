/*
 * Holds a token and a barcode, which Gson serializes under the keys token and barcode.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class ApproveVendingMachinePaymentDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("barcode")
    val barcode: String
) {
    companion object
}
