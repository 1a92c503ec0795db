/*
 * Tells whether the shown card is the default payment method.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

enum class DetailType {
    Default,
    Normal
}
