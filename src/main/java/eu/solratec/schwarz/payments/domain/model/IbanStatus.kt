/*
 * IBAN verification states, including blocked and exceeded attempts.
 */
package eu.solratec.schwarz.payments.domain.model

enum class IbanStatus {
    NotValidated,

    Validated,

    Blocked,

    ExceededAttempts,
}
