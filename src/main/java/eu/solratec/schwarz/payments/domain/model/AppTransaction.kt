/*
 * Carries one card transaction record as strings plus a Double total, and is Serializable so it
 * can be passed whole through Java serialization. equals, hashCode and toString all cover all
 * eleven fields. bankTransactionId is the only nullable one.
 */
package eu.solratec.schwarz.payments.domain.model

import java.io.Serializable

class AppTransaction(
    val bankTransactionId: String?,
    val currency: String,
    val cardNumber: String,
    val date: String,
    val hour: String,
    val merchantCode: String,
    val terminal: String,
    val till: String,
    val authorizationCode: String,
    val validationCode: String,
    val totalSum: Double
) : Serializable {

    /**
     * Prints every field as stored, including cardNumber and the authorization and validation
     * codes.
     */
    override fun toString(): String {
        return "AppTransaction(bankTransactionId=" + bankTransactionId + ", currency=" + currency +
                ", cardNumber=" + cardNumber + ", date=" + date + ", hour=" + hour + ", merchantCode=" +
                merchantCode + ", terminal=" + terminal + ", till=" + till + ", authorizationCode=" +
                authorizationCode + ", validationCode=" + validationCode + ", totalSum=" + totalSum + ")"
    }

    override fun hashCode(): Int {
        // A null bankTransactionId contributes 0, matching equals, where two nulls compare equal.
        // The fields are folded in the same order equals checks them, so equal transactions always
        // hash alike.
        return ((((((((((bankTransactionId?.hashCode() ?: 0) * 31 + currency.hashCode()) * 31 +
                cardNumber.hashCode()) * 31 + date.hashCode()) * 31 + hour.hashCode()) * 31 +
                merchantCode.hashCode()) * 31 + terminal.hashCode()) * 31 + till.hashCode()) * 31 +
                authorizationCode.hashCode()) * 31 + validationCode.hashCode()) * 31 + totalSum.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AppTransaction) {
            return false
        } else {
            if (bankTransactionId != other.bankTransactionId) {
                return false
            } else if (currency != other.currency) {
                return false
            } else if (cardNumber != other.cardNumber) {
                return false
            } else if (date != other.date) {
                return false
            } else if (hour != other.hour) {
                return false
            } else if (merchantCode != other.merchantCode) {
                return false
            } else if (terminal != other.terminal) {
                return false
            } else if (till != other.till) {
                return false
            } else if (authorizationCode != other.authorizationCode) {
                return false
            } else if (validationCode != other.validationCode) {
                return false
            } else {
                // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0. Double.hashCode makes the same distinctions, which keeps equals consistent
                // with hashCode.
                return java.lang.Double.compare(totalSum, other.totalSum) == 0
            }
        }
    }

    companion object {
        /**
         * Fixed version id for Java serialization; changing it makes instances serialized earlier
         * fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID = 123L
    }
}
