/*
 * Contract for a synchronous URL check, called like a function through invoke.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

internal interface IsFinalEnrollmentUrlUseCase {
	operator fun invoke(url: String): Boolean
}
