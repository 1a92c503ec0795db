package eu.solratec.schwarz.payments.domain.model

/**
 * A saved payment method of the customer: a card (CardModel) or a SEPA account (SepaIban).
 */
sealed class PaymentMethodModel {
    abstract val number: String
    abstract val id: String
    abstract val alias: String
    abstract val isExpired: Boolean
    abstract val isDefault: Boolean
}
