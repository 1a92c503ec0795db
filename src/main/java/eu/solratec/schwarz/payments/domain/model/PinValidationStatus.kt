/*
 * Possible outcomes of validating a PIN against a profile.
 */
package eu.solratec.schwarz.payments.domain.model

enum class PinValidationStatus {
    VALID,

    INVALID_PIN,

    PROFILE_NOT_FOUND,

    PROFILE_BLOCKED,
}
