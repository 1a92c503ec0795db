/*
 * Holds a vending machine payment request for Gson JSON mapping; merchant is the only field
 * allowed to be null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class VendingMachinePaymentRequestDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("merchant")
    val merchant: String?,
    @SerializedName("formattedAmount")
    val formattedAmount: String,
    @SerializedName("currency")
    val currency: String
) {
    companion object
}
