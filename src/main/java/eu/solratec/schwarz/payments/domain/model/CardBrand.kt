/*
 * Lists the card brands a CardModel can carry.
 */
package eu.solratec.schwarz.payments.domain.model

enum class CardBrand {
    VISA,
    MC,
    MAESTRO,
    AMEX,
    DINERS,
}
