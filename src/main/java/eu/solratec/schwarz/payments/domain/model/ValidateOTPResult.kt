/*
 * Pairs an OTPStatus with a token string that is declared non-null.
 */
package eu.solratec.schwarz.payments.domain.model

data class ValidateOTPResult(val status: OTPStatus, val token: String)
