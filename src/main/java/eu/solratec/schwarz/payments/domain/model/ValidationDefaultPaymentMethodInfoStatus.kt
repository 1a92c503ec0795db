/*
 * Defines four validation outcomes, so a when that covers all four needs no else branch.
 */
package eu.solratec.schwarz.payments.domain.model

enum class ValidationDefaultPaymentMethodInfoStatus {
    Valid, Invalid, ProfileDeleted, ProfileBlocked
}
