/*
 * The two outcomes of the email check, mapped from a Boolean.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

enum class EmailStatus {

	VALID,
	INVALID,
}
