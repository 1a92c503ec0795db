/*
 * Defines exactly three profile states, so a when that covers all three needs no else branch.
 */
package eu.solratec.schwarz.payments.domain.model

enum class ProfileStatus {
    CONFIGURED,
    NOT_CONFIGURED,
    BLOCKED
}
