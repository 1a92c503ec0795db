/*
 * Carries what is needed to confirm an authorisation, including optional header and swipe texts,
 * as an immutable value whose properties Gson binds to the JSON keys in their SerializedName
 * annotations. Hand-written equals and hashCode cover the same ten properties in the same order,
 * keeping equal instances at equal hashes for sets and map keys.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationConfirmationRequestDto(
    @SerializedName("cardId")
    val cardId : String,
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
    val merchant : String,
    @SerializedName("headerMessage")
    val headerMessage : String?,
    @SerializedName("swipeMessage")
    val swipeMessage : String?,
    @SerializedName("uniqueRequestId")
    val uniqueRequestId: String,
) {
    /**
     * Stops at the first mismatching property; both optional messages take part, so a request with
     * a null headerMessage differs from one with an empty string there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorisationConfirmationRequestDto) return false

        if (cardId != other.cardId) return false
        if (authorisationId != other.authorisationId) return false
        if (formattedAmount != other.formattedAmount) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (currencySymbol != other.currencySymbol) return false
        if (merchant != other.merchant) return false
        if (headerMessage != other.headerMessage) return false
        if (swipeMessage != other.swipeMessage) return false
        if (uniqueRequestId != other.uniqueRequestId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = result * 31 + authorisationId.hashCode()
        result = result * 31 + formattedAmount.hashCode()
        result = result * 31 + amount.hashCode()
        result = result * 31 + currency.hashCode()
        result = result * 31 + currencySymbol.hashCode()
        result = result * 31 + merchant.hashCode()
        // Each optional message adds 0 when null, so two requests differing only in which message
        // is null can still share a hash, though equals keeps them apart.
        result = result * 31 + (headerMessage?.hashCode() ?: 0)
        result = result * 31 + (swipeMessage?.hashCode() ?: 0)
        result = result * 31 + uniqueRequestId.hashCode()
        return result
    }
}
