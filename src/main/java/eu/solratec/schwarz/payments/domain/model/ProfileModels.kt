/*
 * Returns true only when the profile's errors list is non-null and contains NO_MFA, so a null list
 * gives false.
 */
package eu.solratec.schwarz.payments.domain.model

fun PaymentProfile.hasNoMfaError(): Boolean = errors?.contains(ProfileError.NO_MFA) == true
