package eu.solratec.schwarz.payments.domain.model

import java.io.Serializable

/**
 * A saved payment method of the customer: a card (CardModel) or a SEPA account (SepaIban).
 */
sealed class PaymentMethodModel : Serializable {
    abstract val number: String
    abstract val id: String
    abstract val alias: String
    abstract val isExpired: Boolean
    abstract val isDefault: Boolean
}
