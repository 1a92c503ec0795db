/*
 * Holds an approved authorisation as an immutable value, with Gson binding each property to the
 * JSON key in its SerializedName annotation. Hand-written equals and hashCode replace the
 * generated ones and cover the same nine properties, so instances that compare equal hash alike.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationApprovedDto(
    @SerializedName("cardId")
    val cardId : String,
    @SerializedName("barcode")
    val barcode : String?,
    @SerializedName("authorisationId")
    val authorisationId : String,
    @SerializedName("formattedAmount")
    val formattedAmount : String,
    @SerializedName("amount")
    val amount : String,
    @SerializedName("currency")
    val currency : String,
    @SerializedName("currencySymbol")
    val currencySymbol : String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("uniqueRequestId")
    val uniqueRequestId: String,
) {
    /**
     * Checks properties in declaration order and stops at the first mismatch; a new property must
     * be added here and in hashCode, or instances differing only in it will compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorisationApprovedDto) return false

        if (cardId != other.cardId) return false
        if (barcode != other.barcode) return false
        if (authorisationId != other.authorisationId) return false
        if (formattedAmount != other.formattedAmount) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (currencySymbol != other.currencySymbol) return false
        if (merchant != other.merchant) return false
        if (uniqueRequestId != other.uniqueRequestId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        // A null barcode adds 0, so with barcode null the value becomes cardId.hashCode() * 31
        // before authorisationId is folded in; Int overflow simply wraps.
        result = result * 31 + (barcode?.hashCode() ?: 0)
        result = result * 31 + authorisationId.hashCode()
        result = result * 31 + formattedAmount.hashCode()
        result = result * 31 + amount.hashCode()
        result = result * 31 + currency.hashCode()
        result = result * 31 + currencySymbol.hashCode()
        result = result * 31 + merchant.hashCode()
        result = result * 31 + uniqueRequestId.hashCode()
        return result
    }
}
