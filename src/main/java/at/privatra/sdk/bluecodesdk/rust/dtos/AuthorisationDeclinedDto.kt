/*
 * Gson-mapped record of a declined authorisation, holding its formatted amount, merchant and card
 * id as strings.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationDeclinedDto(
    @SerializedName("formattedAmount")
    val formattedAmount: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("cardId")
    val cardId: String
)
