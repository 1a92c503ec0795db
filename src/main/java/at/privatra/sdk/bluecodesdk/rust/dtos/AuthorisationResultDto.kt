/*
 * Gson-mapped record of an authorisation result: the same amount, merchant and card fields as the
 * declined record, plus a transaction id.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationResultDto(
    @SerializedName("formattedAmount")
    val formattedAmount: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("transactionId")
    val transactionId: String
)
