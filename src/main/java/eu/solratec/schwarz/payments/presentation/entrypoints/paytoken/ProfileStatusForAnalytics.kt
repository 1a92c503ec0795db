/*
 * Analytics keys for the not-configured and no-cards-available profile states.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

internal enum class ProfileStatusForAnalytics(
    val key: String
) {
    STATE_NOT_CONFIGURED("notConfigured"),
    STATE_NO_CARDS_AVAILABLE("noCardsAvailable")
}
