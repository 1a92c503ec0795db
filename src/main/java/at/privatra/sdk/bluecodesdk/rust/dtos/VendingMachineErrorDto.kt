/*
 * Wraps one VendingMachineErrorTypes value under the JSON key errorCode.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class VendingMachineErrorDto(
    @SerializedName("errorCode") val errorCode: VendingMachineErrorTypes,
) {
    companion object {}
}
