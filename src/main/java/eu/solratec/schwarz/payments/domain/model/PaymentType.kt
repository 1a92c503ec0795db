/*
 * Two payment kinds; fromOrdinal wraps the index, so 3 gives Iban.
 */
package eu.solratec.schwarz.payments.domain.model

enum class PaymentType {
    Card,
    Iban;

    companion object {
        fun fromOrdinal(ordinal: Int): PaymentType = values()[ordinal % values().size]
    }
}
