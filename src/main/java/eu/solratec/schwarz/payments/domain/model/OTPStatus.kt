/*
 * Outcome of checking a one-time password: valid or invalid.
 */
package eu.solratec.schwarz.payments.domain.model

enum class OTPStatus {
    Valid,

    Invalid,
}
