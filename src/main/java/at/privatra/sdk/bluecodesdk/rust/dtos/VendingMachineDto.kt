/*
 * Describes a vending machine for Gson: two payloads, a state, the device and an optional merchant
 * and product list.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class VendingMachineDto(
    @SerializedName("payload") val payload: String,
    @SerializedName("abortPayload") val abortPayload: String,
    @SerializedName("merchant") val merchant: String?,
    @SerializedName("state") val state: VendingMachineStates,
    @SerializedName("device") val device: BluebuyDeviceDto,
    @SerializedName("products") val products: List<VendingMachineProductDto>?,
) {
    /**
     * The empty companion lets extension functions be called on VendingMachineDto itself.
     */
    companion object {}
}
