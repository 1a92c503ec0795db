/*
 * True only when the profile's errors include NO_MFA; null errors give false.
 */
package eu.solratec.schwarz.payments.domain.model

internal fun PaymentProfile.isNoMfaRequired() = errors?.contains(ProfileError.NO_MFA) ?: false
