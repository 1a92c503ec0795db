/*
 * A Gson-mapped payment result, visible only inside this module, holding one nullable error value.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class VendingMachinePaymentResultDto(
    @SerializedName("error")
    val error: VendingMachineErrorTypes?
) {
    companion object
}
