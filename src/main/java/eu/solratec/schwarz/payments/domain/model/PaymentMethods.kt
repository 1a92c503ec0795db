/*
 * Groups stored cards and SEPA IBAN entries into one Serializable value, so both lists travel
 * together.
 */
package eu.solratec.schwarz.payments.domain.model

import java.io.Serializable

class PaymentMethods(
    val cards: List<CardModel>,
    val sepas: List<SepaIban>
) : Serializable {

    override fun toString(): String {
        return "PaymentMethods(cards=" + cards + ", sepas=" + sepas + ")"
    }

    override fun hashCode(): Int {
        // List equality and hashing are element-wise and ordered, so the same cards in a different
        // order give an unequal PaymentMethods with a different hash.
        return cards.hashCode() * 31 + sepas.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PaymentMethods) {
            return false
        } else {
            if (cards != other.cards) {
                return false
            } else if (sepas != other.sepas) {
                return false
            } else {
                return true
            }
        }
    }
}
