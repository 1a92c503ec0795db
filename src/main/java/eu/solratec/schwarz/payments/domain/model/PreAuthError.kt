/*
 * Carries an optional status and an optional list of ErrorItem values, and either one may be null.
 */
package eu.solratec.schwarz.payments.domain.model

data class PreAuthError(val status: String?, val errors: List<ErrorItem>?)
