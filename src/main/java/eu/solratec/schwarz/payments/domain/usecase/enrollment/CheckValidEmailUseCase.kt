/*
 * Contract for a suspend check that returns an EmailStatus or a failure.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

interface CheckValidEmailUseCase {

	suspend fun checkValidEmail(): Result<EmailStatus>
}
