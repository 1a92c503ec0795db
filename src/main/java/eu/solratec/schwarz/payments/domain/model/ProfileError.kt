/*
 * Lists the six fixed error values that a PaymentProfile's errors list can contain.
 */
package eu.solratec.schwarz.payments.domain.model

enum class ProfileError {
    NO_MFA,
    EMAIL_NOT_VERIFIED,
    INVALID_ADDRESS,
    UNDEFINED_ERROR,
    PRISK_BLOCKED,
    PRISK_PENDING_VALIDATION,
}
