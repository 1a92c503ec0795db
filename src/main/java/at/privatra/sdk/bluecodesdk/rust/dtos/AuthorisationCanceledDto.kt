/*
 * Holds a canceled authorisation as an immutable value, with Gson binding each property to the
 * JSON key in its SerializedName annotation. Unlike the approved variant it has no cardId, and its
 * hand-written equals and hashCode cover the same eight properties.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class AuthorisationCanceledDto(
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("authorisationId")
    val authorisationId: String,
    @SerializedName("formattedAmount")
    val formattedAmount : String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("uniqueRequestId")
    val uniqueRequestId: String,
) {
    /**
     * Returns false at the first differing property; Kotlin's != compares the nullable barcode
     * without throwing, and two null barcodes count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorisationCanceledDto) return false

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
        // The nullable barcode seeds the hash, with null giving 0, and each later property
        // multiplies the running value by 31 before adding its own hash.
        var result = barcode?.hashCode() ?: 0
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
